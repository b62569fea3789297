/*
 * Binds the SmartPass login screen's two text inputs and its account prompt into the activity's
 * fields, and wires three buttons to the activity's linkAccount, forgotPassword and registerNow
 * methods. Every lookup goes through findRequiredView, so inject must run after the activity's
 * layout is set. reset clears only the three field references and leaves the click listeners on
 * the buttons.
 */
package com.dalnovo.Sharka.Dev.smart_pass;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class SmartPassLinkLoginActivity$$ViewInjector
{
	public static void inject (ButterKnife.Finder finder, final SmartPassLinkLoginActivity target, Object source)
	{
		target.username = ((EditText) finder.findRequiredView(source, R.id.username, "field 'username'"));
		target.password = ((EditText) finder.findRequiredView(source, R.id.password, "field 'password'"));
		target.dont_have_account = ((TextView) finder.findRequiredView(source,
				R.id.dont_have_account, "field 'dont_have_account'"));
		// One local variable is reused for each button; only the listener attached to the view
		// keeps a reference to the target, which is why the target parameter is final.
		View localView = finder.findRequiredView(source, R.id.link_account, "method 'linkAccount'");
		localView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				target.linkAccount();
			}
		});
		localView = finder.findRequiredView(source, R.id.forgetpass_btn, "method 'forgotPassword'");
		localView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				target.forgotPassword();
			}
		});
		localView = finder.findRequiredView(source, R.id.register_btn, "method 'registerNow'");
		localView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				target.registerNow();
			}
		});
	}

	public static void reset (SmartPassLinkLoginActivity target)
	{
		target.username = null;
		target.password = null;
		target.dont_have_account = null;
	}
}
