/*
 * The fields are set one by one, then build passes their current values into a new ProcessDetails;
 * kind is stored but never read by build.
 */
package builder;

import report.ProcessDetails;

/** Collects the fields of a ProcessDetails. Kind 13 is the only kind in use. */
public final class ProcessDetailsBuilder {
    public final int kind;
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;

    public ProcessDetailsBuilder(int kind) {
        this.kind = kind;
    }

    public final ProcessDetails build() {
        return new ProcessDetails(processName, pid, importance, defaultProcess);
    }
}
