/*
 * Stores a kind and an owner object and nothing else. With no methods, creating it sets up no
 * behaviour.
 */
package configdata;

/**
 * SpalshCode's (kind 1) listener for real-time remote config updates. The splash only needs the
 * values fetched at start, and the real-time service sends no update here, so it holds its owner
 * and nothing more.
 */
public final class ConfigUpdateListener {
    public final int kind;
    public final Object owner;

    public ConfigUpdateListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
