/*
 * Abstract base activity whose two-argument onCreate, the persistable-state overload, sets the
 * splash layout after the base setup. The one-argument onCreate is left to BaseActivity.
 */
package com.unicom.xiaozhi.controller.activity;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.base.BaseActivity;

public abstract class ZhiBaseActivity extends BaseActivity{


    @Override
    public void onCreate(Bundle savedInstanceState,
                              PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

        setContentView(R.layout.activity_splash);


    }


}
