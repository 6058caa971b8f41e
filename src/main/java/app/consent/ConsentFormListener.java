package app.consent;

/** Listens to the consent form. */
public interface ConsentFormListener {
}
