/*
 * A Robolectric test types into ShoppingActivity's price and discount fields and reads the
 * price-to-pay and saving texts, which follow every text change with no button press. The expected
 * strings are built from the same format resources with the numbers filled in, so only the numbers
 * are really checked.
 */
package com.quick.simple.calculator.main.toolbox.functions.shopping;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quick.simple.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShoppingActivityTest {
    @Test
    public void discountGivesPriceToPayAndSaving() {
        ShoppingActivity activity = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        EditText price = activity.findViewById(R.id.priceInput);
        EditText discount = activity.findViewById(R.id.discountInput);
        TextView toPay = activity.findViewById(R.id.finalPriceText);
        TextView saving = activity.findViewById(R.id.savingText);

        price.setText("200");
        discount.setText("15");
        // 15% of 200 is 30, so 200 − 30 = 170 is to pay and 30 is saved.
        assertEquals(activity.getString(R.string.shopping_final_price, "170"), toPay.getText().toString());
        assertEquals(activity.getString(R.string.shopping_saving, "30"), saving.getText().toString());

        // cents are rounded; a half-typed number clears both results
        price.setText("19.99");
        // 19.99 × 0.85 = 16.9915, which is rounded to cents as 16.99.
        assertEquals(activity.getString(R.string.shopping_final_price, "16.99"), toPay.getText().toString());
        discount.setText(".");
        // A lone point is not a number, so both results are emptied instead of keeping the last
        // value.
        assertEquals("", toPay.getText().toString());
        assertEquals("", saving.getText().toString());

        // no ad fills here, so the banner's container gives up its space
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.adContainer.getVisibility());
    }
}
