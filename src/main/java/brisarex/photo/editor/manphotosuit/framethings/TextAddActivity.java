/*
 * The typed text is mirrored live into a preview TextView by SampleTextWatcher. A tap on a font
 * cell sets the preview's typeface and stores the font's asset path in its tag, and the color
 * dialog's OK button sets its text color. The done button reads text, color and font back from the
 * preview rather than from the input box, then finishes with RESULT_OK. Cancel and back finish
 * without setting a result.
 */
package brisarex.photo.editor.manphotosuit.framethings;

import brisarex.photo.editor.manphotosuit.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.ui.FontAdapter;

import app.editor.ui.AppConstants;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

/**
 * Lets the user type text, pick a font and color, and returns them to the caller as a result
 * intent using the AppConstants keys.
 */
public class TextAddActivity extends AppCompatActivity implements View.OnClickListener {

    public EditText edtxt;
    public ImageView imgcancel, imgdon, imgcolor;
    public TextView txtsample;
    public GridView stylegrid;
    public FontAdapter fontAdapter;

    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller receives RESULT_CANCELED and no extras.
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_add);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.btncolor));
        }

        // findIds must run first so txtsample exists before any font click or text change reaches
        // it.
        findIds();
        loadFonts();

    }


    public final void findIds() {
        edtxt = (EditText) findViewById(R.id.open_edtxt);
        imgcancel = (ImageView) findViewById(R.id.open_cimg);
        imgdon = (ImageView) findViewById(R.id.open_img_done);
        imgcolor = (ImageView) findViewById(R.id.open_opencolor);
        txtsample = (TextView) findViewById(R.id.open_txtsample);
        imgcancel.setOnClickListener(this);
        imgcolor.setOnClickListener(this);
        imgdon.setOnClickListener(this);
        edtxt.addTextChangedListener(new SampleTextWatcher());
    }

    public final void loadFonts() {

        stylegrid = (GridView) findViewById(R.id.open_stylegrid);
        try {
            // Lists the file names under assets/font/english; the adapter gets the same folder
            // with a trailing slash to build full asset paths. If listing fails the grid is left
            // without an adapter, but the click listener below is still set.
            String[] asset = getAssets().list("font/english");

            fontAdapter = new FontAdapter(this, R.layout.font_text, asset, "font/english/");
            stylegrid.setAdapter(fontAdapter);
            fontAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        stylegrid.setOnItemClickListener(new FontClickListener());

    }

    public final void openColorPicker() {
        ColorPickerDialogBuilder.with(TextAddActivity.this)
                .setTitle("Choose color")

                .initialColor(Color.WHITE)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int i) {

                    }


                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i, Integer[] integers) {
                        // i is the color chosen in the dialog; the done button later reads it back
                        // through getCurrentTextColor.
                        txtsample.setTextColor(i);
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                })
                .build()
                .show();

    }

    @Override
    public void onClick(View v) {
        if (R.id.open_cimg == v.getId()) {
            onBackPressed();
        } else if (R.id.open_img_done == v.getId()) {
            // Only the input box is checked for blank text; the value sent is the preview's text,
            // which the watcher keeps equal to the input.
            if (!edtxt.getText().toString().trim().equals("")) {

                Intent intent = new Intent();
                intent.putExtra(AppConstants.KEY_TEXT, txtsample.getText().toString().trim());
                intent.putExtra(AppConstants.KEY_COLOR, txtsample.getCurrentTextColor());
                // The tag holds the asset path of the chosen font, set by FontClickListener.
                if (txtsample.getTag().toString().equalsIgnoreCase("")) {
                    intent.putExtra(AppConstants.KEY_FONT, "");
                } else {
                    intent.putExtra(AppConstants.KEY_FONT, txtsample.getTag().toString());
                }
                setResult(RESULT_OK, intent);
            } else {
                edtxt.setError("please enter text");
                // Returning here skips finish and keeps the activity open so the user can correct
                // the input.
                return;
            }
            finish();
        } else if (R.id.open_opencolor == v.getId()) {
            openColorPicker();
        }

    }

    public class FontClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            TextView textView = (TextView) view.findViewById(R.id.txtdemo);
            // The tag on the cell's txtdemo view is used as the font's asset path and copied to
            // the preview's tag so the done button can return it.
            txtsample.setTypeface(Typeface.createFromAsset(getAssets(), textView.getTag().toString()));
            txtsample.setTag(textView.getTag().toString());
        }
    }

    public class SampleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Appending an empty string turns the Editable into a plain String, so any spans are
            // dropped from the preview.
            txtsample.setText(editable + "");

        }
    }


}
