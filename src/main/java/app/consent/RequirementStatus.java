package app.consent;

/**
 * Three states: unknown, not required and required.
 */
public enum RequirementStatus {

    UNKNOWN,

    NOT_REQUIRED,

    REQUIRED
}
