/*
 * Base activity that gives subclasses a reused toast, a loading dialog for dialog id 1 and
 * analytics reporting on pause and resume. showToast keeps a single Toast and only swaps its text,
 * so quick repeated messages replace the visible text rather than queueing new toasts.
 */
package com.pelnetro.come2park.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.pelnetro.come2park.R;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends android.support.v7.app.AppCompatActivity {

    protected ProgressDialog progressDialog;
    private Toast toast;

    public final void showToast( String text ) {
        // The Toast is created on first use with empty text and then kept for the activity's
        // lifetime.
        if ( this.toast == null ) {
            this.toast = Toast.makeText( this , "" , Toast.LENGTH_SHORT );
        }

        this.toast.setText( text );
        this.toast.show( );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
    }

    @Override
    protected Dialog onCreateDialog( int id ) {
        Dialog dialog;
        switch ( id ) {
            case 1:
                // Built on the parent activity when this one is embedded in a parent. The instance
                // is kept in progressDialog so subclasses can dismiss it later.
                this.progressDialog =
                        new ProgressDialog( getParent( ) == null ? this : getParent( ) );
                this.progressDialog.setMessage( getString( R.string.loading ) );
                dialog = this.progressDialog;
                break;
            default:
                dialog = super.onCreateDialog( id );
                break;
        }
        return dialog;
    }

    @Override
    protected void onPause( ) {
        super.onPause( );
        // MobclickAgent.onPause and onResume run after the super calls on every pause and resume.
        MobclickAgent.onPause( this );
    }

    @Override
    protected void onResume( ) {
        super.onResume( );
        MobclickAgent.onResume( this );
    }

}
