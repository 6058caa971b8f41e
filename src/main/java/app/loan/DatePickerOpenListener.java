package app.loan;

import android.view.View;

import androidx.fragment.app.m_2;
import androidx.fragment.app.r_2;

import com.google.android.material.datepicker.s_2;

public final class DatePickerOpenListener implements View.OnClickListener {
    public final int mode;
    public final InvestmentReturnFragment fragment;
    public final s_2 picker;

    public DatePickerOpenListener(InvestmentReturnFragment investmentReturnFragment, s_2 picker, int mode) {
        this.mode = mode;
        this.fragment = investmentReturnFragment;
        this.picker = picker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        m_2 picker = this.picker;
        r_2 fragment = this.fragment;
        switch (mode) {
            case 0:
                fragment.s();
                picker.c0(fragment.s(), "DATE_PICKER_START");
                return;
            default:
                fragment.s();
                picker.c0(fragment.s(), "DATE_PICKER_END");
                return;
        }
    }
}
