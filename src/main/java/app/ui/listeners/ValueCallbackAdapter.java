package app.ui.listeners;

import callbacks.ValueCallbackBase;

/**
 * Both callbacks are routed to static SelectionHost methods with the stored host. The base
 * constructor gets 4 and the host.
 */
public final class ValueCallbackAdapter extends ValueCallbackBase {
    public final SelectionHost delegate;

    @Override
    public final void onIndexChanged(int value) {
        SelectionHost.changeIndex(this.delegate, value);
    }

    @Override
    public final void onPageSelected(int value) {
        SelectionHost.selectPage(this.delegate, value);
    }

    public ValueCallbackAdapter(SelectionHost host) {
        super(4, host);
        this.delegate = host;
    }
}
