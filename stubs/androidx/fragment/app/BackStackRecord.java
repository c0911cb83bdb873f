// Stand-in for AndroidX's FragmentTransaction, as its BackStackRecord: queued adds, run on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    private final FragmentManager manager;
    private final ArrayList<Runnable> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Queues op (1: add) of fragment into the view containerId (0: none); nothing looks a fragment up by its tag. */
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        ops.add(() -> manager.add(containerId, fragment));
    }

    /** Commits: runs the queued ops now. */
    public void commitInternal(boolean allowStateLoss) {
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
    }
}
