/*
 * Shows the settings screen, whose three rows each open a separate activity: suggesting radios,
 * reporting a radio, or the sleep timer. onCreateView inflates the binding, finds the main
 * container and wires the rows to onClick. When the fragment resumes after its view was rebuilt
 * from the back stack, it asks MainActivity to update its bar selection.
 */
package com.garritor.populardio.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garritor.populardio.R;
import com.garritor.populardio.activities.MainActivity;
import com.garritor.populardio.activities.ReportRadioActivity;
import com.garritor.populardio.activities.SuggestRadiosActivity;
import com.garritor.populardio.activities.TimerActivity;
import com.garritor.populardio.databinding.FragmentSettingsBinding;

public class SettingsFragment extends Fragment implements View.OnClickListener {

    private LinearLayout mainContainer;
    private CoordinatorLayout.LayoutParams mainContainerParams;
    private FragmentSettingsBinding binding;
    /**
     * Set to true in onDestroyView and never reset, so every resume after the first view was torn
     * down calls changeBarSelection.
     */
    private boolean isRestoredFromBackStack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        View view = binding.getRoot();
        initViews(view);
        initData();
        return view;
    }

    private void initViews(View view) {
        mainContainer = view.findViewById(R.id.main_container);
    }

    private void initData() {
        // Requires main_container to sit in a CoordinatorLayout; otherwise this cast throws
        // ClassCastException.
        mainContainerParams = (CoordinatorLayout.LayoutParams) mainContainer.getLayoutParams();
        binding.suggestRadios.setOnClickListener(this);
        binding.reportRadios.setOnClickListener(this);
        binding.sleepTimer.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isRestoredFromBackStack = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRestoredFromBackStack)
            ((MainActivity) getActivity()).changeBarSelection();
    }

    @Override
    public void onClick(View view) {
        // Each row id maps to one activity; any other id does nothing.
        switch (view.getId()) {
            case R.id.suggestRadios:
                startActivity(new Intent(getContext(), SuggestRadiosActivity.class));
                break;
            case R.id.reportRadios:
                startActivity(new Intent(getContext(), ReportRadioActivity.class));
                break;
            case R.id.sleepTimer:
                startActivity(new Intent(getContext(), TimerActivity.class));
                break;
        }
    }
}
