/*
 * Search form for reports, created with newInstance(type), where 0 searches assays and 1 and 2
 * search examinations. onViewCreated looks up the views, shows the help links for type 0 or 1, and
 * shares one TextWatcher between both inputs so submit stays disabled until both are non-blank.
 * When ReportSearchActivity.rememberUsers is set, it prefills the name from the "users"
 * preferences. Submit saves the typed name under a per-type key when remembering is on, then opens
 * ReportExaminationListActivity with the name, the barcode and the type letter. Help links open
 * ReportHelpActivity with an index from 0 to 4.
 */
package com.lanrelor.rubik.report;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;

import butterknife.ButterKnife;
import zj.health.patient.activitys.base.BaseFragment;

public class ReportSearchFragment extends BaseFragment implements View.OnClickListener {

	Button submitButton;

	EditText nameInput;

	EditText barcodeInput;

	TextView link1;
	TextView link2;
	TextView link3;
	TextView link4;
	TextView link5;

	/**
	 * 0 maps to "J", 1 to "B" and 2 to "F" in onClick. The preference switches cover only 0 and 1,
	 * so type 2 neither prefills nor stores a name, and it shows no help links.
	 */
	int type;

	/**
	 * The prefill and submit paths share this file name and these keys; renaming one side stops
	 * the last name from being restored.
	 */
	private final String prefsName = "users";
	private final String assayUserKey = "assay_user";
	private final String examinationUserKey = "examition_users";

	public static ReportSearchFragment newInstance(int type) {
		ReportSearchFragment fragment = new ReportSearchFragment();
		Bundle args = new Bundle();
		args.putInt("type", type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Bundle arguments = this.getArguments();
			if (arguments != null) {
				type = arguments.getInt("type");
			}
		} else {
			Bundles.b(this, savedInstanceState);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.a(this, outState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_fragment_report, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		submitButton = ButterKnife.findById(view, R.id.submit);
		nameInput = ButterKnife.findById(view, R.id.name_input);
		barcodeInput = ButterKnife.findById(view, R.id.barcode_input);
		// Each type looks up only its own link views, so the other link fields stay null; onClick
		// tells links apart by view id and never reads these fields.
		if (type == 0) {
			link1 = ButterKnife.findById(view, R.id.code_link1);
			link1.setVisibility(View.VISIBLE);
			link1.setOnClickListener(this);
		} else if (type == 1) {
			link2 = ButterKnife.findById(view, R.id.code_link2);
			link3 = ButterKnife.findById(view, R.id.code_link3);
			link4 = ButterKnife.findById(view, R.id.code_link4);
			link5 = ButterKnife.findById(view, R.id.code_link5);
			link2.setVisibility(View.VISIBLE);
			link3.setVisibility(View.VISIBLE);
			link4.setVisibility(View.VISIBLE);
			link5.setVisibility(View.VISIBLE);
			link2.setOnClickListener(this);
			link3.setOnClickListener(this);
			link4.setOnClickListener(this);
			link5.setOnClickListener(this);
		}
		// Every type gets the same barcode hint.
		barcodeInput.setHint(R.string.user_barcode_hint_ELSE);
		submitButton.setOnClickListener(this);
		// Sets the initial state before the watcher exists; the prefill further down calls setText
		// after the watcher is attached, which fires afterTextChanged and re-checks the button.
		submitButton.setEnabled(isInputValid());

		TextWatcher watcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				submitButton.setEnabled(isInputValid());
			}
		};
		nameInput.addTextChangedListener(watcher);
		barcodeInput.addTextChangedListener(watcher);

		// Prefill the last searched name
		if (ReportSearchActivity.rememberUsers) {

			SharedPreferences sp = getActivity().getSharedPreferences(
					prefsName, Context.MODE_PRIVATE);
			if (sp != null) {
				switch (type) {
				case 0: {
					String assayUser = sp.getString(assayUserKey, null);
					nameInput.setText(assayUser);
					break;
				}
				case 1: {
					String examUser = sp.getString(examinationUserKey, null);
					nameInput.setText(examUser);
					break;
				}
				}
			}
		}
	}

	/**
	 * Both inputs are trimmed before the emptiness test, so a name of "  " becomes "" and keeps
	 * submit disabled.
	 */
	final boolean isInputValid() {
		return !TextUtils.isEmpty(nameInput.getText().toString().trim())
				&& !TextUtils.isEmpty(barcodeInput.getText().toString().trim());
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.submit) {
			// The name is saved before navigating; commit writes synchronously, and the stored
			// text is the raw, untrimmed input.
			if (ReportSearchActivity.rememberUsers) {
				SharedPreferences sp = getActivity().getSharedPreferences(
						prefsName, Context.MODE_PRIVATE);
				if (sp != null) {
					Editor editor = sp.edit();
					switch (type) {
					case 0: {
						editor.putString(assayUserKey, nameInput.getText()
								.toString());
						break;
					}
					case 1: {
						editor.putString(examinationUserKey, nameInput
								.getText().toString());
						break;
					}
					}
					editor.commit();
				}
			}

			// Each search type differs only in the type letter it sends; a type outside 0 to 2
			// saves nothing extra and starts no activity. The name and barcode go out untrimmed.
			switch (type) {
			case 0: {
				Intent intent = new Intent();
				intent.setClass(getActivity(),
						ReportExaminationListActivity.class);
				intent.putExtra("patientName",
						nameInput.getText().toString());
				intent.putExtra("patientCode", barcodeInput.getText()
						.toString());
				intent.putExtra("type", "J");
				startActivity(intent);
				break;
			}
			case 1: {
				Intent intent = new Intent();
				intent.setClass(getActivity(),
						ReportExaminationListActivity.class);
				intent.putExtra("patientName",
						nameInput.getText().toString());
				intent.putExtra("patientCode", barcodeInput.getText()
						.toString());
				intent.putExtra("type", "B");
				startActivity(intent);
				break;
			}
			case 2: {
				Intent intent = new Intent();
				intent.setClass(getActivity(),
						ReportExaminationListActivity.class);
				intent.putExtra("patientName",
						nameInput.getText().toString());
				intent.putExtra("patientCode", barcodeInput.getText()
						.toString());
				intent.putExtra("type", "F");
				startActivity(intent);
				break;
			}
			}
		} else if (id == R.id.code_link1) {
			Intent intent = new Intent(getActivity(), ReportHelpActivity.class);
			intent.putExtra("type", 0);
			startActivity(intent);
		} else if (id == R.id.code_link2) {
			Intent intent = new Intent(getActivity(), ReportHelpActivity.class);
			intent.putExtra("type", 1);
			startActivity(intent);
		} else if (id == R.id.code_link3) {
			Intent intent = new Intent(getActivity(), ReportHelpActivity.class);
			intent.putExtra("type", 2);
			startActivity(intent);
		} else if (id == R.id.code_link4) {
			Intent intent = new Intent(getActivity(), ReportHelpActivity.class);
			intent.putExtra("type", 3);
			startActivity(intent);
		} else if (id == R.id.code_link5) {
			Intent intent = new Intent(getActivity(), ReportHelpActivity.class);
			intent.putExtra("type", 4);
			startActivity(intent);
		}

	}

	@Override
	public void onResume() {
		// Re-checks on return to the screen, because the input text may have changed while the
		// fragment was away, for example when its views were restored.
		super.onResume();
		submitButton.setEnabled(isInputValid());
	}

}
