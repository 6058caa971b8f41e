// Stands in for Play Core's InstallException: an update request failure with its error code.
package updateerrors;

public final class UpdateFailure extends Exception {
    public final int errorCode;

    public UpdateFailure(int errorCode, int unused) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
