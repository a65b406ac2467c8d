/*
 * Shows the computed US shoe size and width code, lets the user open a size guide or a popup of
 * the raw foot measurements, and emails those measurements. Results and measurements are read from
 * SharedPref; the email address travels through the static Constants.email, which hasValidInputs
 * sets and setResultValues reads. Sending goes through SizeApi with this fragment as the
 * ApiCallBack, so onSuccess or onFailure ends each send. When an address is already known, opening
 * the page hides the form, shows the confirmation block and sends the mail again without a tap.
 */
package com.jalnefen.sizeright.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jalnefen.sizeright.R;
import com.jalnefen.sizeright.databinding.FragmentScreenResultBinding;
import com.jalnefen.sizeright.interfaces.ApiCallBack;
import com.jalnefen.sizeright.networking.api.SizeApi;
import com.jalnefen.sizeright.networking.model.SizeApiResponse;
import com.jalnefen.sizeright.ui.activity.MainActivity;
import com.jalnefen.sizeright.utils.Constants;
import com.jalnefen.sizeright.utils.MessageDialog;
import com.jalnefen.sizeright.utils.ProgressDialogCommon;
import com.jalnefen.sizeright.utils.SharedPref;
import com.jalnefen.sizeright.utils.Utility;

import java.net.HttpURLConnection;

public class ResultFragment extends Fragment implements View.OnClickListener, ApiCallBack {

    private FragmentScreenResultBinding binding;

    private MainActivity mainActivity;

    SharedPref sharedPref;
    static String emailRegEx = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}";

    /**
     * One dialog is reused by every showPopUp call, and its content view is set again each time.
     */
    Dialog myDialog;

    public ResultFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentScreenResultBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        mainActivity = (MainActivity) getActivity();
        sharedPref = SharedPref.getInstance(mainActivity);
        myDialog = new Dialog(mainActivity);

        // init attaches the listeners before setResultValues, which may call sendMeasurements at
        // once when an address is already stored.
        init();
        setResultValues();

        return root;
    }

    private void init() {
        binding.buttonSend.setOnClickListener(this);
        binding.measurement.setOnClickListener(this);
        binding.textViewShoeWidth.setOnClickListener(this);
        binding.textViewShoeSize.setOnClickListener(this);
        binding.nothanks1.setOnClickListener(this);
        binding.nothanks2.setOnClickListener(this);

        binding.editTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field turns the box red as the user types, and non-empty text restores
                // the normal rounded background.
                if (binding.editTextEmail.getText().toString().trim().isEmpty()) {
                    binding.editTextEmail.setBackgroundResource(R.drawable.edit_text_error_bg);
                } else {
                    binding.editTextEmail.setBackgroundResource(R.drawable.rounded_edittext);
                }
            }
        });
    }

    /**
     * Fills the measurement dialog from SharedPref and shows it.
     */
    public void showPopUp() {

        myDialog.setContentView(R.layout.dialog_measurement_data);

        ImageView close = myDialog.findViewById(R.id.textViewClose);
        TextView textViewLeftLength = myDialog.findViewById(R.id.textViewLeftLength);
        TextView textViewRightLength = myDialog.findViewById(R.id.textViewRightLength);
        TextView textViewLeftWidth = myDialog.findViewById(R.id.textViewLeftWidth);
        TextView textViewRightWidth = myDialog.findViewById(R.id.textViewRightWidth);

        TextView textViewShowSize = myDialog.findViewById(R.id.textViewShowSizeVal);
        TextView textViewWidth = myDialog.findViewById(R.id.textViewShoeWidthVal);

        // Stored values are in millimetres; shown in centimetres
        String lfLength = String.format("%.2f", Float.parseFloat(sharedPref.getLfLength()) / 10);
        String rfLength = String.format("%.2f", Float.valueOf(sharedPref.getRfLength()) / 10);

        // Widths use the same conversion, so a stored 98.6 is shown as 9.86 cm; a missing or
        // non-numeric stored value makes the parse throw NumberFormatException.
        String lfWidth = String.format("%.2f", Float.valueOf(sharedPref.getLfWidth()) / 10);
        String rfWidth = String.format("%.2f", Float.valueOf(sharedPref.getRfWidth()) / 10);

        textViewLeftLength.setText("Left foot   : " + (lfLength) + " cm");
        textViewRightLength.setText("Right foot : " + (rfLength) + " cm");
        textViewLeftWidth.setText("Left foot   : " + (lfWidth) + " cm");
        textViewRightWidth.setText("Right foot : " + (rfWidth) + " cm");
        textViewShowSize.setText("US " + sharedPref.getShoeSize());
        // The width code is shown exactly as stored, without the gender suffix used on the main
        // result.
        textViewWidth.setText(sharedPref.getWidthCode());

        close.setOnClickListener(view -> myDialog.dismiss());

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by comparing view IDs with the bound views, so the binding must
        // still exist when a click arrives.
        if (view.getId() == binding.buttonSend.getId()) {
            sendMeasurements();
        } else if (view.getId() == binding.textViewShoeSize.getId() || view.getId() == binding.textViewShoeWidth.getId()) {
            // The size label and the width label both open the same external size-guide page in
            // whatever app handles the view intent.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.shoemaker.example/size-guide/size-guide.html?lang=en_US"));
            startActivity(intent);
        } else if (view.getId() == binding.measurement.getId()) {
            showPopUp();
        } else if (view.getId() == binding.nothanks1.getId() || view.getId() == binding.nothanks2.getId()) {
            // Declining the email resets the flow: the activity's cached measurements are cleared
            // and video 0 plays again, with isLeftSwipe set as a string flag the activity reads.
            mainActivity.isLeftSwipe = "true";
            mainActivity.clearPreviousMeasurementsCache();
            mainActivity.playVideo(0);
        }
    }

    /**
     * The loader stays up until a callback arrives; an invalid address only marks the field red.
     */
    public void sendMeasurements() {
        if (hasValidInputs()) {
            ProgressDialogCommon.showLoader(mainActivity, getString(R.string.progress_mail_api_title));
            SizeApi sizeApi = new SizeApi(this);
            // Sends the trimmed address together with the stored measurements and the device's
            // Android ID.
            sizeApi.mailApi(binding.editTextEmail.getText().toString().trim(), sharedPref, Utility.getAndroidId(mainActivity));
        } else {
            binding.editTextEmail.setBackgroundResource(R.drawable.edit_text_error_bg);
        }
    }

    private boolean hasValidInputs() {

        boolean isValidInputs = false;
        String email = binding.editTextEmail.getText().toString().trim();

        // Only a successful match stores the address in Constants.email, and that stored value
        // later makes setResultValues send automatically.
        if (!email.isEmpty() && email.matches(emailRegEx)) {
            Constants.email = email;
            binding.editTextEmail.setBackgroundResource(R.drawable.edit_text_bg);
            isValidInputs = true;
        } else {
            binding.editTextEmail.setBackgroundResource(R.drawable.edit_text_error_bg);
        }

        return isValidInputs;
    }

    private void setResultValues() {

        // The suffix follows the last choice on the profile screen: with a stored size of 9,
        // isMale true gives "US 9 M" and false gives "US 9 W".
        String gender = " M";

        if (!Constants.isMale) {
            gender = " W";
        }

        String shoeSize = "US " + sharedPref.getShoeSize() + gender;
        binding.textViewShoeSize.setText(shoeSize);

        String width = sharedPref.getWidthCode();
        binding.textViewShoeWidth.setText(width);

        // A null Constants.email means no address has been confirmed yet, so the entry form is
        // shown; otherwise the form is hidden, the known address is displayed and filled in, and
        // the mail is sent straight away.
        if(Constants.email == null){
            binding.emailBlock.setVisibility(View.VISIBLE);
            binding.emailConfirmationBlock.setVisibility(View.INVISIBLE);
        }else {
            binding.emailBlock.setVisibility(View.INVISIBLE);
            binding.emailConfirmationBlock.setVisibility(View.VISIBLE);
            binding.nothanks1.setVisibility(View.INVISIBLE);
            binding.nothanks2.setVisibility(View.INVISIBLE);
            binding.SentToEmail.setText(Constants.email);
            binding.editTextEmail.setText(Constants.email);
            sendMeasurements();
        }
    }

    @Override
    public void onSuccess(SizeApiResponse result, int code) {
        // Only HTTP 200 counts as success; any other code shows the error dialog.
        if (code == HttpURLConnection.HTTP_OK) {
            ProgressDialogCommon.hideLoader();
            // The page may have gone while the mail was sent; then there is nothing to update.
            if (binding == null)
                return;
            binding.emailBlock.setVisibility(View.INVISIBLE);
            binding.emailConfirmationBlock.setVisibility(View.VISIBLE);
            binding.SentToEmail.setText(Constants.email);
            binding.nothanks1.setVisibility(View.INVISIBLE);
            binding.nothanks2.setVisibility(View.INVISIBLE);
        } else {
            MessageDialog.showError(mainActivity);
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        // Transport failures show the same generic error dialog, and the message text itself is
        // not shown.
        MessageDialog.showError(mainActivity);
    }
}
