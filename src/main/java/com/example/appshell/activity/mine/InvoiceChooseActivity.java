/*
 * Lets the user pick no invoice, an ordinary invoice for a person or a company, or a special
 * invoice, and returns the choice to the caller as a COrderParamsVO. initData reads the caller's
 * earlier choice from the bundle, maps it to an InvoiceType and fills the form. Clicks then move
 * between states through updateInvoiceViewState, which shows the matching panel and keeps
 * mInvoiceType in step. On submit, check validates only the current type's fields, and
 * buildInvoiceParams turns the type back into the IS_NEED_INVOICE and INVOICE_TYPE codes before
 * the result is set and the screen finishes.
 */
package com.example.appshell.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.entity.request.COrderParamsVO;
import com.example.appshell.utils.form.FormUtils;

public class InvoiceChooseActivity extends BaseTbActivity {

    @BindView(R.id.tv_invoiceSubmit)
    TextView mTvInvoiceSubmit;
    @BindView(R.id.et_invoiceType1CompanyName)
    EditText mEtInvoiceType1CompanyName;
    @BindView(R.id.et_invoiceType1CompanyNumber)
    EditText mEtInvoiceType1CompanyNumber;
    @BindView(R.id.tv_invoiceType1Personal)
    TextView mTvInvoiceType1Personal;
    @BindView(R.id.tv_invoiceType1Company)
    TextView mTvInvoiceType1Company;
    @BindView(R.id.ll_invoiceType1Company)
    LinearLayout mLlInvoiceType1Company;
    @BindView(R.id.ll_invoiceType1)
    LinearLayout mLlInvoiceType1;
    @BindView(R.id.ll_invoiceType2)
    LinearLayout mLlInvoiceType2;
    @BindView(R.id.et_invoiceType2CompanyName)
    EditText mEtInvoiceType2CompanyName;
    @BindView(R.id.et_invoiceType2CompanyNumber)
    EditText mEtInvoiceType2CompanyNumber;
    @BindView(R.id.et_invoiceType2Address)
    EditText mEtInvoiceType2Address;
    @BindView(R.id.et_invoiceType2Phone)
    EditText mEtInvoiceType2Phone;
    @BindView(R.id.et_invoiceType2Bank)
    EditText mEtInvoiceType2Bank;
    @BindView(R.id.et_invoiceType1Account)
    EditText mEtInvoiceType2Account;
    @BindView(R.id.tv_invoiceType1)
    TextView mTvInvoiceType1;
    @BindView(R.id.tv_invoiceType2)
    TextView mTvInvoiceType2;
    /**
     * The current choice decides which fields check validates and which ones buildInvoiceParams
     * reads. Case 1 of updateInvoiceViewState also reads it, so it must be set before that call.
     */
    private InvoiceType mInvoiceType = InvoiceType.NONE;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_invoicechoose;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("发票信息");
        setDividerVisibility(View.VISIBLE);
        initView();
        initData();
    }


    @Override
    public void initView() {
        setRightName("发票须知");
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        // With no bundle or no order object, the type stays NONE and no panel state is changed.
        if (checkObject(bundle)) {
            return;
        }
        COrderParamsVO orderParamsVO = bundle.getParcelable(COrderParamsVO.class.getSimpleName());
        if (checkObject(orderParamsVO)) {
            return;
        }
        // IS_NEED_INVOICE 0 maps to NONE. With 1, INVOICE_TYPE 0 maps to personal, 2 to company
        // and 3 to special. Any other INVOICE_TYPE, such as 1, leaves NONE with no panel change.
        if (orderParamsVO.getIS_NEED_INVOICE() == 0) {
            //不需要发票
            mInvoiceType = InvoiceType.NONE;
        } else if (orderParamsVO.getIS_NEED_INVOICE() == 1) {
            //需要发票
            if (orderParamsVO.getINVOICE_TYPE() == 0) {
                //普通发票(个人)，不需要填写发票信息
                mInvoiceType = InvoiceType.ORIGINAL_PERSONAL;
                // mInvoiceType is set just above because state 1 picks the personal or company
                // sub-panel from it.
                updateInvoiceViewState(1);
            } else if (orderParamsVO.getINVOICE_TYPE() == 2) {
                //普通发票(公司)
                mInvoiceType = InvoiceType.ORIGINAL_COMPANY;
                updateInvoiceViewState(1);
                // For example, an order with flag 1 and type 2 shows the ordinary panel with its
                // company row, and these two fields filled.
                mEtInvoiceType1CompanyName.setText(checkStr(orderParamsVO.getINVOICE_TITLE()));
                mEtInvoiceType1CompanyNumber.setText(checkStr(orderParamsVO.getINVOICE_IDENTIFY_NO()));
            } else if (orderParamsVO.getINVOICE_TYPE() == 3) {
                //专用发票
                mInvoiceType = InvoiceType.SPECIAL;
                updateInvoiceViewState(4);
                mEtInvoiceType2CompanyName.setText(orderParamsVO.getINVOICE_TITLE());
                mEtInvoiceType2CompanyNumber.setText(orderParamsVO.getINVOICE_IDENTIFY_NO());
                mEtInvoiceType2Address.setText(orderParamsVO.getINVOICE_ADDRESS());
                mEtInvoiceType2Phone.setText(orderParamsVO.getINVOICE_MOBILE());
                mEtInvoiceType2Bank.setText(orderParamsVO.getINVOICE_BANK());
                mEtInvoiceType2Account.setText(orderParamsVO.getINVOICE_ACCOUNT_NO());
            }
        }
    }


    @Override
    public void onClickRightTitle() {
        openActivity(UrlConfigurationActivity.class,5);
    }

    @OnClick({R.id.tv_invoiceSubmit, R.id.tv_invoiceType1Personal, R.id.tv_invoiceType1Company, R.id.tv_invoiceType1, R.id.tv_invoiceType2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invoiceType1Personal:
                //普通发票（个人）
                updateInvoiceViewState(2);
                break;
            case R.id.tv_invoiceType1Company:
                //普通发票（公司）
                updateInvoiceViewState(3);
                break;
            case R.id.tv_invoiceType1:
                // The ordinary tab toggles. Tapping it while either ordinary type is selected
                // clears to NONE; otherwise it starts at personal, so when coming from special the
                // company row stays hidden until company is chosen. Text in hidden fields stays in
                // the views but is read only for the current type.
                if (mInvoiceType == InvoiceType.ORIGINAL_PERSONAL || mInvoiceType == InvoiceType.ORIGINAL_COMPANY) {
                    //取消
                    updateInvoiceViewState(5);
                    mInvoiceType = InvoiceType.NONE;
                } else {
                    //普通发票
                    mInvoiceType = InvoiceType.ORIGINAL_PERSONAL;
                    updateInvoiceViewState(1);
                }
                break;
            case R.id.tv_invoiceType2:
                // The special tab toggles the same way, between SPECIAL and NONE.
                if (mInvoiceType == InvoiceType.SPECIAL) {
                    //取消
                    updateInvoiceViewState(5);
                    mInvoiceType = InvoiceType.NONE;
                } else {
                    //专用发票
                    mInvoiceType = InvoiceType.SPECIAL;
                    updateInvoiceViewState(4);
                }
                break;
            case R.id.tv_invoiceSubmit:
                //提交
                if (check()) {
                    return;
                }
                COrderParamsVO invoiceVO = buildInvoiceParams();
                Intent intent = new Intent();
                intent.putExtra(COrderParamsVO.class.getSimpleName(), invoiceVO);
                // -1 is Activity.RESULT_OK. The caller gets the COrderParamsVO under its simple
                // class name, the same key initData reads.
                setResult(-1, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private boolean check() {
        // Returns true when validation fails, which stops submission. NONE and personal have no
        // fields to check, so they always pass.
        if (mInvoiceType == InvoiceType.NONE || mInvoiceType == InvoiceType.ORIGINAL_PERSONAL) {
            return false;
        } else if (mInvoiceType == InvoiceType.ORIGINAL_COMPANY) {
            // Ordinary company needs the two ordinary-panel fields, with the message strings
            // paired by position with the views.
            return FormUtils.validate(mContext, new String[]{getResources().getString(R.string.invoice_titleCompanyNameCheck),
                    getResources().getString(R.string.invoice_titleCompanyNumberCheck)
            }, new EditText[]{mEtInvoiceType1CompanyName, mEtInvoiceType1CompanyNumber});
        } else if (mInvoiceType == InvoiceType.SPECIAL) {
            // Special needs all six special-panel fields, again paired by position with the
            // messages.
            return FormUtils.validate(mContext, new String[]{getResources().getString(R.string.invoice_specialCompanyCheck),
                    getResources().getString(R.string.invoice_titleCompanyNumberCheck),
                    getResources().getString(R.string.invoice_specialAddressCheck),
                    getResources().getString(R.string.invoice_specialPhoneCheck),
                    getResources().getString(R.string.invoice_specialBankCheck),
                    getResources().getString(R.string.invoice_specialAccountCheck)
            }, new EditText[]{mEtInvoiceType2CompanyName, mEtInvoiceType2CompanyNumber, mEtInvoiceType2Address, mEtInvoiceType2Phone, mEtInvoiceType2Bank, mEtInvoiceType2Account});
        } else {
            return false;
        }
    }

    private COrderParamsVO buildInvoiceParams() {
        COrderParamsVO invoiceVO = new COrderParamsVO();
        // For example, ORIGINAL_COMPANY with a name and number typed yields IS_NEED_INVOICE 1,
        // INVOICE_TYPE 2 and the two trimmed texts, while other invoice fields stay unset on the
        // new object. NONE sets only the flag, to 0.
        if (mInvoiceType == InvoiceType.NONE) {
            invoiceVO.setIS_NEED_INVOICE(0);
        } else if (mInvoiceType == InvoiceType.ORIGINAL_PERSONAL) {
            invoiceVO.setIS_NEED_INVOICE(1)
                    .setINVOICE_TYPE(0);
        } else if (mInvoiceType == InvoiceType.ORIGINAL_COMPANY) {
            invoiceVO.setIS_NEED_INVOICE(1)
                    .setINVOICE_TYPE(2)
                    .setINVOICE_TITLE(mEtInvoiceType1CompanyName.getText().toString().trim())
                    .setINVOICE_IDENTIFY_NO(mEtInvoiceType1CompanyNumber.getText().toString().trim());
        } else if (mInvoiceType == InvoiceType.SPECIAL) {
            invoiceVO.setIS_NEED_INVOICE(1)
                    .setINVOICE_TYPE(3)
                    .setINVOICE_TITLE(mEtInvoiceType2CompanyName.getText().toString().trim())
                    .setINVOICE_IDENTIFY_NO(mEtInvoiceType2CompanyNumber.getText().toString().trim())
                    .setINVOICE_ADDRESS(mEtInvoiceType2Address.getText().toString().trim())
                    .setINVOICE_MOBILE(mEtInvoiceType2Phone.getText().toString().trim())
                    .setINVOICE_BANK(mEtInvoiceType2Bank.getText().toString().trim())
                    .setINVOICE_ACCOUNT_NO(mEtInvoiceType2Account.getText().toString().trim());
        }
        return invoiceVO;
    }

    private void updateInvoiceViewState(int state) {
        // State 1 shows the ordinary panel and takes its sub-choice from mInvoiceType without
        // changing it. States 2 and 3 pick personal or company inside that panel, 4 shows the
        // special panel, and 5 hides both panels and clears the tabs. States 2 to 5 also set
        // mInvoiceType, and any other code does nothing.
        switch (state) {
            case 1:
                mLlInvoiceType1.setVisibility(View.VISIBLE);
                mLlInvoiceType2.setVisibility(View.GONE);
                mTvInvoiceType1.setSelected(true);
                mTvInvoiceType2.setSelected(false);
                // If mInvoiceType is neither ordinary type, the sub-panel and its tabs keep their
                // current state.
                if (mInvoiceType == InvoiceType.ORIGINAL_PERSONAL) {
                    mLlInvoiceType1Company.setVisibility(View.GONE);
                    mTvInvoiceType1Personal.setSelected(true);
                    mTvInvoiceType1Company.setSelected(false);
                } else if (mInvoiceType == InvoiceType.ORIGINAL_COMPANY) {
                    mLlInvoiceType1Company.setVisibility(View.VISIBLE);
                    mTvInvoiceType1Personal.setSelected(false);
                    mTvInvoiceType1Company.setSelected(true);
                }
                break;
            case 2:
                //普通发票（个人）
                mLlInvoiceType1Company.setVisibility(View.GONE);
                mTvInvoiceType1Personal.setSelected(true);
                mTvInvoiceType1Company.setSelected(false);
                mInvoiceType = InvoiceType.ORIGINAL_PERSONAL;
                break;
            case 3:
                //普通发票（公司）
                mLlInvoiceType1Company.setVisibility(View.VISIBLE);
                mTvInvoiceType1Personal.setSelected(false);
                mTvInvoiceType1Company.setSelected(true);
                mInvoiceType = InvoiceType.ORIGINAL_COMPANY;
                break;
            case 4:
                //专用发票
                mLlInvoiceType1.setVisibility(View.GONE);
                mLlInvoiceType2.setVisibility(View.VISIBLE);
                mTvInvoiceType1.setSelected(false);
                mTvInvoiceType2.setSelected(true);
                mInvoiceType = InvoiceType.SPECIAL;
                break;
            case 5:
                //取消
                mLlInvoiceType1.setVisibility(View.GONE);
                mLlInvoiceType2.setVisibility(View.GONE);
                mTvInvoiceType1.setSelected(false);
                mTvInvoiceType2.setSelected(false);
                mInvoiceType = InvoiceType.NONE;
                break;
            default:
                break;
        }
    }

    /**
     * NONE is the starting value and the only type whose result carries no INVOICE_TYPE.
     */
    enum InvoiceType {
        NONE, ORIGINAL_PERSONAL, ORIGINAL_COMPANY, SPECIAL
    }
}
