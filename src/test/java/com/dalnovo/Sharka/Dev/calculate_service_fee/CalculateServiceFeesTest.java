/*
 * Robolectric tests for the fee calculator, opened from the home screen's e-services tile. Each
 * test walks three cascading spinners (department, service type, service), presses calculate, and
 * reads either the result text or the latest toast. pick waits until a spinner is enabled and long
 * enough before selecting, because each list fills only after the choice above it is made.
 * calculate clears the result and the toast first, so its wait ends on the outcome of this click.
 * The tests cover an area-based fee, a flat fee, the validation refusals, and the rating screen
 * that opens on back.
 */
package com.dalnovo.Sharka.Dev.calculate_service_fee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalnovo.Sharka.Dev.LandTest;
import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackActivity;
import com.dalnovo.Sharka.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Calculate a service fee from its e-services tile: department, type, service, the fee. */
public class CalculateServiceFeesTest extends LandTest {

    private static void pick(CalculateServiceFeesActivity fees, int spinner, int position) {
        Spinner s = fees.findViewById(spinner);
        // Waiting for getCount() greater than position means picking index 1 needs at least two
        // entries. Every pick in these tests uses index 1 or above; with nothing picked,
        // requiredChoicesAndValues gets the validation toast.
        waitFor(() -> s.isEnabled() && s.getCount() > position);
        s.setSelection(position);
        settle();
    }

    private static CalculateServiceFeesActivity chooseService(int type, int service) {
        CalculateServiceFeesActivity fees = start(CalculateServiceFeesActivity.class, eService(home(), R.string.eservice_calculatefees));
        pick(fees, R.id.service_fees_department_spinner, 1);
        pick(fees, R.id.service_fees_service_type_spinner, type);
        pick(fees, R.id.service_fees_service_spinner, service);
        return fees;
    }

    private static String calculate(CalculateServiceFeesActivity fees) {
        // Resetting the toast and blanking the result keep an earlier call's output from ending
        // the wait at once.
        ShadowToast.reset();
        TextView result = fees.findViewById(R.id.fees_result);
        result.setText("");
        fees.findViewById(R.id.calculateBtn).performClick();
        // The wait ends on either outcome, so a refusal returns "" and the test reads the toast.
        waitFor(() -> result.length() > 0 || ShadowToast.getLatestToast() != null);
        return result.getText().toString();
    }

    @Test
    public void feeOfAServiceByItsBuiltUpArea() {
        // Planning > Building permits > New building permit: 500 + 2.5 per m².
        CalculateServiceFeesActivity fees = chooseService(1, 1);
        EditText area = fees.findViewById(R.id.et_calc_serv_vbuild);
        waitFor(() -> area.getVisibility() == View.VISIBLE);
        assertEquals("Built-up area (m²)", area.getHint().toString());
        area.setText("200");
        // The fee is 500 + 2.5 × 200 = 1000.
        assertEquals("1000 " + fees.getString(R.string.label_aed), calculate(fees));
        assertEquals(View.VISIBLE, fees.findViewById(R.id.calculateParent).getVisibility());

        // Back after a calculation asks for the rating.
        fees.onBackPressed();
        // Back after a calculation finishes this screen and starts HappinessFeedbackActivity.
        waitFor(fees::isFinishing);
        assertNotNull(started(HappinessFeedbackActivity.class));
    }

    @Test
    public void requiredChoicesAndValues() {
        // Nothing chosen yet.
        CalculateServiceFeesActivity fees = start(CalculateServiceFeesActivity.class, eService(home(), R.string.eservice_calculatefees));
        // The department list has loaded but nothing is chosen yet, so calculate must be refused.
        waitFor(() -> ((Spinner) fees.findViewById(R.id.service_fees_department_spinner)).getCount() > 1);
        assertEquals("", calculate(fees));
        assertEquals(fees.getString(R.string.form_validation_error), ShadowToast.getTextOfLatestToast());

        // The built-up area is required while it is asked for.
        fees.finish();
        // A new calculator is started and driven to the same service as the first test.
        CalculateServiceFeesActivity permit = chooseService(1, 1);
        waitFor(() -> permit.findViewById(R.id.et_calc_serv_vbuild).getVisibility() == View.VISIBLE);
        assertEquals("", calculate(permit));
        assertEquals(permit.getString(R.string.form_validation_error), ShadowToast.getTextOfLatestToast());
        // A value the fee service refuses.
        ((EditText) permit.findViewById(R.id.et_calc_serv_vbuild)).setText("12x");
        assertEquals("", calculate(permit));
        // The result stays empty, and the toast differs from the form validation error.
        assertEquals(permit.getString(R.string.toast_payment_info_not_found), ShadowToast.getTextOfLatestToast());

        // A service without it: the flat fee.
        CalculateServiceFeesActivity renewal = chooseService(1, 2);
        // The flat fee of 300 is returned with no area entered, and the area field stays hidden.
        assertEquals("300 " + renewal.getString(R.string.label_aed), calculate(renewal));
        assertTrue(renewal.findViewById(R.id.et_calc_serv_vbuild).getVisibility() != View.VISIBLE);
    }
}
