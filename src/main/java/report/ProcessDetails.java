/*
 * An immutable value holding one process's name, pid, importance and default-process flag. Every
 * field is final and set once by the constructor, with no checks or behaviour of its own.
 */
package report;

/** One running process: its name, pid, importance, and whether it is the app's default process. */
public final class ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    public ProcessDetails(String processName, int pid, int importance, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }
}
