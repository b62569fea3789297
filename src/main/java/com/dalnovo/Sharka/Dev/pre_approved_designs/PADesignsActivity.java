/*
 * Host activity for the pre-approved designs flow. It owns the shared toolbar and the
 * container_main_pad container that every screen fragment is swapped into. onCreate sets the
 * layout first, because the toolbar lookups in setupActionbarViews depend on it. It then adds
 * PadNewDesignMainFragmentCardView when the container is empty. Fragments change the shared
 * toolbar through showConsultantButton, showAddButton, setCustomActionBarTitle and getAddButton.
 * Both the toolbar back button and the system back go through onBackPressed.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.Dev.pre_approved_designs.pad_new_ui.PadNewDesignMainFragmentCardView;
import com.dalnovo.Sharka.R;

public class PADesignsActivity extends CustomActionBarActivity {

    TextView tvActionBarTitle;
    ImageButton ibPadConsultant;

    /**
     * Although named like an image button, this is a TextView, and getAddButton returns it as one.
     */
    TextView ibPadAdd;

    public ImageButton getIbPadConsultant() {
        return ibPadConsultant;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pad_new);
        setupActionbarViews();
        initViews();
        initObj();

        // The first screen is added only when the fragment manager holds no fragment in the
        // container, as on a fresh start or when no fragments were restored.
        if (getSupportFragmentManager().findFragmentById(R.id.container_main_pad) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_main_pad, new PadNewDesignMainFragmentCardView()).commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super has written to it discards everything super saved there,
        // including fragment state. Because of this, the container check in onCreate decides what
        // is shown after re-creation.
        outState.clear();
    }

    private void setupActionbarViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // ibActionbarBack is an inherited field; it is assigned here and gets its listener in
        // initActionBarListeners.
        ibActionbarBack = toolbar.findViewById(R.id.actionbar_ib_back);
        ibPadConsultant = toolbar.findViewById(R.id.ib_actionbar_pad_consultant);
        tvActionBarTitle = toolbar.findViewById(R.id.actionbar_tv_title);

        Typeface myTypeFace = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionBarTitle.setTypeface(myTypeFace);
        ibPadAdd = toolbar.findViewById(R.id.ib_actionbar_pad_add);
        // Called last, once ibActionbarBack has been found, because the listener is set on that
        // view.
        initActionBarListeners();
    }

    protected void initActionBarListeners() {

        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through this activity's onBackPressed, so the toolbar back button follows
                // the same blocking rule as the system back.
                PADesignsActivity.this.onBackPressed();
            }
        });
    }


    public TextView getAddButton() {
        return ibPadAdd;
    }

    /**
     * GONE, not INVISIBLE, so the hidden button takes no space in the toolbar.
     */
    public void showConsultantButton(boolean show) {
        ibPadConsultant.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showAddButton(boolean show) {
        ibPadAdd.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setCustomActionBarTitle(String title) {
        tvActionBarTitle.setText(title);
    }

    private void initViews() {
        // Binds any @InjectView fields of this activity; it runs after setContentView so the views
        // exist.
        ButterKnife.inject(this);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is blocked on the done and feedback screens
        if (getSupportFragmentManager().findFragmentById(R.id.container_main_pad) instanceof PadDoneFragment
                || getSupportFragmentManager().findFragmentById(R.id.container_main_pad) instanceof HappinessFeedbackFragment) {
        } else {
            // Only screens other than PadDoneFragment and HappinessFeedbackFragment reach the
            // normal back handling.
            super.onBackPressed();
        }
    }

    @Override
    public void initObj() {
        super.initObj();
    }
}
