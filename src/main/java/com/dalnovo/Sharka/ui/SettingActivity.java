/*
 * Settings screen that reflects and saves the notification switch and the app language, and opens
 * the About screen from an arrow. Both listeners are attached after the controls get their initial
 * state, so loading the screen triggers no save and no restart. Choosing a language stores it in
 * preferences and LocaleSinglton, marks open_settings, and restarts the activity to apply it.
 */
package com.dalnovo.Sharka.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.manager.SharkaNotificationManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;

public class SettingActivity extends BaseActivity {

    private ToggleButton notificationTglBtn;
	private RadioGroup languageRadio;
	private String appLanguage;
	private ImageView arrow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        init();
    }

    private void init(){
        notificationTglBtn = (ToggleButton)findViewById(R.id.settings_notification_toggle);
        // The toggle is checked only when the stored status reads "true", case-insensitively;
        // anything else leaves it off.
        if(getNotificationsSetting()!=null&&getNotificationsSetting().equalsIgnoreCase("true"))
        	notificationTglBtn.setChecked(true);
        else{
        	notificationTglBtn.setChecked(false);
        }
        
        notificationTglBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveNotificationsSetting(isChecked);
            }
        });
        
		languageRadio = (RadioGroup)findViewById(R.id.language_radio);
		
		  // If LocaleSinglton has no language, appLanguage stays null and English is checked
		  // below.
		  if (LocaleSinglton.getInstance(SettingActivity.this).getLanguage() != null) {
	    	   appLanguage  = LocaleSinglton.getInstance(SettingActivity.this).getLanguage();
	            
	        }
		
		if ("ar".equals(appLanguage))
			languageRadio.check(R.id.arabic_radio);
		else
			languageRadio.check(R.id.english_radio);
		
		
		// Registered after the initial check, so setting the saved language does not call
		// switchLanguage and restart the screen.
		languageRadio
			.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId)
				{
                  switchLanguage(checkedId);
				}
			});
		arrow = (ImageView)findViewById(R.id.arrow);
		arrow.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity (new Intent (SettingActivity.this, AboutActivity.class));
			}
		});
		
    }
       
    /**
     * The Arabic radio applies "ar"; any other id applies "en_US" to the locale but stores "en" in
     * preferences and LocaleSinglton.
     */
    private void switchLanguage(int checkedId){
    	if (checkedId == R.id.arabic_radio){
    	
    		GlobalUtils.changeAppLanguage(SettingActivity.this, "ar");
    			
    			// save the appLang to Shared Prefrences
    			GlobalUtils.setPreferenceKey(SettingActivity.this, "com.dalnovo.Sharka",
    					"app_language", "ar");
    			
    			LocaleSinglton.getInstance(SettingActivity.this).setLanguage("ar");
    			
    		
    	}
    	else{
    		
    			GlobalUtils.changeAppLanguage(SettingActivity.this, "en_US");
    		
    			// save the appLang to Shared Prefrences
    			GlobalUtils.setPreferenceKey(SettingActivity.this, "com.dalnovo.Sharka",
    					"app_language", "en");
    			
    			LocaleSinglton.getInstance(SettingActivity.this).setLanguage("en");
    			
    	}
    		GlobalUtils.setPreferenceKey(this, "com.dalnovo.Sharka", "open_settings", "true");
    		// The restart with fade animations rebuilds the screen under the newly applied locale.
    		GlobalUtils.restartActivity(this,R.anim.fade_in_animation, R.anim.fade_out_animation, 1);
    }
    
    private void saveNotificationsSetting(boolean isChecked){
        SharkaNotificationManager.getInstance().saveNotificationControl(isChecked);

    }
    private String getNotificationsSetting(){
        return String.valueOf(SharkaNotificationManager.getInstance().getNotificationControlStatus());
    }
     
}
