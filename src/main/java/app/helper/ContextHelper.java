package app.helper;

/** The helper ContextHolder keeps. */
public interface ContextHelper {
}
