/*
 * Lets the user write feedback and a contact, shows a live character counter under each field, and
 * posts both with the stored phone number and token. submit opens progress dialog 1 and hands the
 * response to FeedbackSubmitCallback. onActivityResult submits again when request 903 comes back
 * with result 666. buildCounterText and dismissProgress are static and take the activity as a
 * parameter, so other classes in the package can call them.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.http.RequestParams;

/**
 * 意见反馈界面
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * 每个输入框最多可输入的字数
     */
    static final int MAX_LENGTH = 200;
    
    EditText contentEdit;
    
    EditText contactEdit;
    
    TextView contentCounterView;
    
    TextView contactCounterView;
    
    /**
     * Starts at 0, so onCreate first shows each counter as 0/200.
     */
    int contentLength;
    
    int contactLength;
    
    private Button submitButton;
    
    static String buildCounterText(FeedbackActivity activity, int length)
    {
        // Builds HTML with the count in orange followed by the fixed maximum. For example, length
        // 37 gives 37/200 with 37 coloured; onCreate passes the result through Html.fromHtml.
        return "<font color=\"#FF6600\">" + length + "</font>/" + MAX_LENGTH;
    }
    
    static void dismissProgress(FeedbackActivity activity)
    {
        // Closes the dialog with id 1, which is the same id that submit opens.
        activity.dismissDialog(1);
    }
    
    private void submit()
    {
        // The progress dialog is shown before the request is built, so it covers the whole network
        // round trip.
        showDialog(1);
        RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/appCommonController.do?addFeedback");
        params.addBodyParameter("phoneNo", Come2ParkApplication.phoneNo);
        params.addBodyParameter("token", Come2ParkApplication.token);
        // The text is sent as typed, without trimming, and this method does not check for empty
        // input.
        params.addBodyParameter("content", contentEdit.getText().toString());
        params.addBodyParameter("contact", contactEdit.getText().toString());
        XHttpHelper.post(this, params, new FeedbackSubmitCallback(this));
    }
    
    @Override
    public void onClick(View v)
    {
        submit();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A resubmit needs both codes to match exactly; any other result only goes to super.
        if (requestCode == 903 && resultCode == 666)
        {
            submit();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        AppUtils.setupToolbar(this, getString(R.string.feedback_title));
        contentEdit = (EditText)findViewById(R.id.feedback_content);
        contactEdit = (EditText)findViewById(R.id.feedback_contact);
        contentCounterView = (TextView)findViewById(R.id.feedback_content_counter);
        contactCounterView = (TextView)findViewById(R.id.feedback_contact_counter);
        submitButton = (Button)findViewById(R.id.feedback_submit);
        // The two fields get separate watcher classes: FeedbackInputWatcher for the content and
        // FeedbackCounterWatcher for the contact.
        contentEdit.addTextChangedListener(new FeedbackInputWatcher(this));
        contactEdit.addTextChangedListener(new FeedbackCounterWatcher(this));
        // Html.fromHtml is needed so the font tag from buildCounterText shows as colour rather
        // than as literal markup.
        contentCounterView.setText(Html.fromHtml(buildCounterText(this, contentLength)));
        contactCounterView.setText(Html.fromHtml(buildCounterText(this, contactLength)));
        submitButton.setOnClickListener(this);
    }
}
