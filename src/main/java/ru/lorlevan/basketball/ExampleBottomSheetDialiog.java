/*
 * A bottom sheet menu of nine buttons, each of which starts one activity and then closes the
 * sheet. Two buttons move within the app, to MainActivity and InfoActivity. One opens the
 * calendar's new-event screen, prefilled for a monthly all-day event, and one opens an email draft
 * to a fixed support address. The other five open fixed web pages in whatever app handles them.
 * The sheet keeps no state between openings, so each button does the same thing every time it is
 * shown.
 */
package ru.lorlevan.basketball;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ExampleBottomSheetDialiog extends BottomSheetDialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, for the bottom sheet theme to
        // apply to it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_layout, container,
                false);
        Button btnBottomSheet_0 = view.findViewById(R.id.btnBottomSheet_0);
        Button btnBottomSheet_1 = view.findViewById(R.id.btnBottomSheet_1);
        Button btnBottomSheet_2 = view.findViewById(R.id.btnBottomSheet_2);
        Button btnBottomSheet_3 = view.findViewById(R.id.btnBottomSheet_3);
        Button btnBottomSheet_4 = view.findViewById(R.id.btnBottomSheet_4);
        Button btnBottomSheet_5 = view.findViewById(R.id.btnBottomSheet_5);
        Button btnBottomSheet_6 = view.findViewById(R.id.btnBottomSheet_6);
        Button btnBottomSheet_7 = view.findViewById(R.id.btnBottomSheet_7);
        Button btnBottomSheet_8 = view.findViewById(R.id.btnBottomSheet_8);

        // Explicit intent to MainActivity, using the hosting activity as the context. dismiss()
        // follows so the sheet is closed when the user comes back.
        btnBottomSheet_0.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MainActivity.class);
            startActivity(intent);
            dismiss();
        });
        btnBottomSheet_1.setOnClickListener(v -> {
            // ACTION_INSERT on the events URI asks the calendar app to open its new-event editor.
            // Nothing is written until the user saves there.
            Intent intent = new Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI);
            intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY,true);
            // Title and description come from string resources, so they follow the device
            // language.
            String msgtitle = getResources().getString(R.string.basketball);
            String msgdescription = getResources().getString(R.string.play_game);
            intent.putExtra(CalendarContract.Events.TITLE, msgtitle);
            intent.putExtra(CalendarContract.Events.DESCRIPTION,msgdescription);
            // An RFC 5545 recurrence rule that repeats the event once a month.
            intent.putExtra(CalendarContract.Events.RRULE, "FREQ=MONTHLY");
            startActivity(intent);
            dismiss();
        });
        btnBottomSheet_2.setOnClickListener(v -> {
            // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps. The recipient
            // and subject come from the extras below.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL,
                    new String[] {"support@studio.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Support. Scoring");
            startActivity(intent);
            dismiss();
        });
        btnBottomSheet_3.setOnClickListener(v -> {
            // Buttons 3 through 7 each open one fixed web address with ACTION_VIEW, so the system
            // picks a browser or a matching app.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://apps.rustore.ru/app/com.example.basketball"));
            startActivity(intent);
            dismiss();
        });
        btnBottomSheet_4.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://vk.com/examplestudio"));
            startActivity(intent);
            dismiss();
        });
        btnBottomSheet_5.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://vk.com/video/@examplestudio"));
            startActivity(intent);
            dismiss();
        });
        btnBottomSheet_6.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://studio.example"));
            startActivity(intent);
            dismiss();
        });
        btnBottomSheet_7.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://studio.example/privacy"));
            startActivity(intent);
            dismiss();
        });
        btnBottomSheet_8.setOnClickListener(v -> {
            // Same pattern as button 0, leading to InfoActivity instead.
            Intent intent = new Intent();
            intent.setClass(getActivity(), InfoActivity.class);
            startActivity(intent);
            dismiss();
        });
        return view;
    }
}
