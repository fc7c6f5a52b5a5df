/*
 * Base activity whose only override hands onCreate straight to the platform Activity.
 */
package com.baidu.lbs.commercialism;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}
}
