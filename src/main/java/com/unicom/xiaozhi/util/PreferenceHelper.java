/*
 * Wraps one named SharedPreferences file, opened in private mode, with typed put and get that pick
 * the stored type from the runtime class of the value or the default. Every write goes through
 * EditorCompat, which uses the editor's apply when reflection finds it and falls back to commit.
 */
package com.unicom.xiaozhi.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class PreferenceHelper
{
    private String prefName;
    private Context context;


    public PreferenceHelper(Context context, String prefName)
    {
        this.prefName = prefName;
        this.context = context;
    }

    public void put(String key, Object value)
    {
        // Nothing is cached: each call fetches the preferences by name, so two helpers with the
        // same prefName see the same data.
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // String, Integer, Boolean, Float and Long keep their type; any other object is stored as
        // its toString text, and a null value throws at that call.
        if (value instanceof String)
        {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer)
        {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean)
        {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float)
        {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long)
        {
            editor.putLong(key, (Long) value);
        } else
        {
            editor.putString(key, value.toString());
        }
        EditorCompat.apply(editor);
    }

    public Object get(String key, Object defaultValue)
    {

        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // The default's class picks the getter, so get("n", 0) reads an int; a null default or one
        // of any other type returns null without reading.
        if (defaultValue instanceof String)
        {
            return settings.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer)
        {
            return settings.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean)
        {
            return settings.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float)
        {
            return settings.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long)
        {
            return settings.getLong(key, (Long) defaultValue);
        }
        return null;
    }

    public void remove(String key)
    {
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        EditorCompat.apply(editor);
    }

    public void clear()
    {
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Removes every key in this preference file, not just the ones written through this
        // helper.
        editor.clear();
        EditorCompat.apply(editor);
    }

    public boolean contains(String key)
    {
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return settings.contains(key);
    }

    public Map<String, ?> getAll()
    {
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return settings.getAll();
    }

    private static class EditorCompat
    {
        /**
         * Resolved once, when EditorCompat is first used; null if Editor has no apply method.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod()
        {
            Method method = null;
            try
            {
                method = SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException ignored)
            {
            }
            return method;
        }

        /**
         * apply writes asynchronously; if the method is missing or its invocation throws one of
         * the caught exceptions, commit, which writes synchronously, is called instead.
         */
        public static void apply(SharedPreferences.Editor editor)
        {
            try
            {
                if (applyMethod != null)
                {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException ignored)
            {
            } catch (IllegalAccessException ignored)
            {
            } catch (InvocationTargetException ignored)
            {
            }
            editor.commit();
        }
    }

}
