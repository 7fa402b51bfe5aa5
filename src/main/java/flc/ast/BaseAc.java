/*
 * Base for the app's activities. onCreate inflates the subclass's layout through data binding,
 * stores the binding in mDataBinding and then calls initView before initData. Subclasses can
 * therefore touch bound views in both hooks. Clicks routed to this listener go to onClickCallback.
 * A single lazily created progress dialog serves showDialog and dismissDialog.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.event.EventStatProxy;

/**
 * Base of the app's activities: binds the layout from onCreate() into mDataBinding, then runs
 * initView and initData. It is the click listener its subclasses hand out; clicks they don't
 * handle themselves reach onClickCallback.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {

    protected DB mDataBinding;
    public Context mContext;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The no-argument onCreate() overload supplies the layout id. The binding must exist
        // before initView and initData, which read mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    /**
     * Returns the layout resource to bind. Called once, from the framework's onCreate.
     */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onClick(View v) {
        // Every click on a view that uses this activity as its listener reaches onClickCallback.
        // The default callback does nothing.
        onClickCallback(v);
    }

    protected void onClickCallback(View v) {
    }

    protected void getStartEvent1(View view) {
        EventStatProxy.getInstance().statEvent1(this, view);
    }

    /**
     * The dialog is built on first use and reused afterwards, so repeated calls only change its
     * message. setCancelable(false) keeps back presses from closing it, so it stays up until
     * dismissDialog.
     */
    public void showDialog(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.show();
    }

    /**
     * Safe to call before any showDialog, since a dialog that was never made is skipped.
     */
    public void dismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
