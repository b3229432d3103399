package com.lorvotia.YoungRadioZango.data;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The keys of the downloads that are running.
 */
public class DataHolder {
    private static final DataHolder INSTANCE = new DataHolder();
    private final Set<String> tasks = new LinkedHashSet<>();

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    /**
     * False when a download with this key is running already.
     */
    public synchronized boolean addTask(String key) {
        return tasks.add(key);
    }

    public synchronized void removeTask(String key) {
        tasks.remove(key);
    }

    public synchronized int getTaskDownSize() {
        return tasks.size();
    }
}
