/*
 * Shows a sign-in screen whose QQ button starts sign-in through QqLoginHelper; loginWithUser then
 * hands the signed-in user back to the caller and closes the screen.
 */
package loog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.example.hg.meishizhuanjia.QqLoginHelper;
import com.example.hg.meishizhuanjia.R;

import dome.UserInfo;

/**
 * Sign-in screen: QQ sign-in; the signed-in user goes back to MainActivity (request 10) in the
 * "user" extra.
 */
public class denglu extends Activity {
    QqLoginHelper loginHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.denglu);
        loginHelper = new QqLoginHelper(this);
        findViewById(R.id.qq_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginHelper.loginQq();
            }
        });
    }

    public void loginWithUser(UserInfo user) {
        Intent data = new Intent();
        data.putExtra("user", user);
        // RESULT_OK with the user in "user" lets the caller's onActivityResult read it; finish
        // closes this screen so the result is delivered.
        setResult(RESULT_OK, data);
        finish();
    }
}
