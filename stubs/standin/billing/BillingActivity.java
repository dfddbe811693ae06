// Stand-in for the carrier billing SDK's payment activity (not in the project): it ALWAYS answers NOT PAID for the
// product it was asked for (charging_res 10001 with the request's pbid) and finishes.
package standin.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class BillingActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("charging_res", 10001)
				.putExtra("pbid", getIntent().getStringExtra("pbid")));
		finish();
	}
}
