// Stand-in for play-services-base's Preconditions: d(Object) checks a reference is not null.
package a5;

public class l_2 {

    public static <T> T d(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
