// Stand-in for AndroidX's FragmentTransaction (BackStackRecord) under its shrunk name: queued adds, run on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public class a_2 {
    private final y_2 manager;
    private final ArrayList<Runnable> ops = new ArrayList<>();

    public a_2(y_2 manager) {
        this.manager = manager;
    }

    /** Queues op (1: add) of fragment into the view containerId (0: none); nothing looks a fragment up by its tag. */
    public void e(int containerId, n_2 fragment, String tag, int op) {
        ops.add(() -> manager.add(containerId, fragment));
    }

    /** Commits: runs the queued ops now. */
    public void d(boolean allowStateLoss) {
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
    }
}
