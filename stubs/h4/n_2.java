// Stand-in for the ads SDK's client factory (h4.p.f.b): a token handed to the loader-builder factory.
package h4;

public class n_2 {
}
