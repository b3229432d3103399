// Stand-in for Android-PickerView's OptionsPickerView (not served by a registry): a dialog with two
// linked columns of NumberPickers; its submit button hands the picked indexes to the listener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private List<T> options1;
    private List<List<T>> options2;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options1 = options1;
        this.options2 = options2;
    }

    public void show() {
        Context context = builder.context;
        Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextColor(builder.titleColor);
        root.addView(title);
        LinearLayout columns = new LinearLayout(context);
        NumberPicker first = new NumberPicker(context);
        NumberPicker second = new NumberPicker(context);
        fill(first, options1);
        first.setValue(builder.select1);
        fill(second, options2.get(builder.select1));
        second.setValue(builder.select2);
        first.setOnValueChangedListener((picker, oldVal, newVal) -> fill(second, options2.get(newVal)));
        columns.addView(first);
        columns.addView(second);
        root.addView(columns);
        // This stub shows only a submit button; the library's picker also has a cancel button, the
        // one setCancelColor colours.
        Button submit = new Button(context);
        submit.setText(android.R.string.ok);
        submit.setTextColor(builder.submitColor);
        submit.setOnClickListener(v -> {
            builder.listener.onOptionsSelect(first.getValue(), second.getValue(), 0, v);
            dialog.dismiss();
        });
        root.addView(submit);
        dialog.setContentView(root);
        dialog.show();
    }

    private static <T> void fill(NumberPicker picker, List<T> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int bgColor;
        private int titleColor;
        private int submitColor;
        private int select1;
        private int select2;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        /**
         * In this stub setTitleBgColor and the later setters that only return this ignore their
         * argument; the library's builder keeps these values and styles the picker with them.
         */
        public Builder setTitleBgColor(int color) {
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        public Builder setSubCalSize(int size) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setBackgroundId(int color) {
            return this;
        }

        public Builder isCenterLabel(boolean center) {
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            select1 = option1;
            select2 = option2;
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
