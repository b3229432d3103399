package com.lorvotia.YoungRadioZango.data.bean;

/**
 * One entry of the sleep-time picker.
 */
public class TimerData {
    private final int id;
    private final int time;
    private final String text;

    public TimerData(int id, int time, String text) {
        this.id = id;
        this.time = time;
        this.text = text;
    }

    public int getTime() {
        return time;
    }

    /**
     * The picker shows this text.
     */
    @Override
    public String toString() {
        return text;
    }
}
