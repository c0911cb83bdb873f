// Stand-in for Material's Slider change listener: called with the slider after each value change.
package v6;

public interface a_2 {
    void a(Object slider);
}
