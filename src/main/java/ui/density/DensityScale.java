package ui.density;

/** A screen density with its font scale. */
public interface DensityScale {
}
