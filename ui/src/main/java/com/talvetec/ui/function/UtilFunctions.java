/*
 * Static helpers that take collections, dates, amounts, enums and strings and return counts,
 * filtered lists, style names, or shortened or shuffled text; most return null when their main
 * argument is null, and the methods share no state.
 */
package com.talvetec.ui.function;

import com.talvetec.ui.converter.DurationConverter;
import com.talvetec.util.PropertyPredicate;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.collections.IteratorUtils;
import org.apache.commons.collections.iterators.FilterIterator;
import org.apache.commons.lang.math.RandomUtils;

public class UtilFunctions {

    /**
     * Counts the elements whose property, read through PropertyUtils, is non-null; a null property
     * yields null rather than zero, and failures while reading a property propagate to the caller.
     */
    public static Integer count(final Iterable<?> list, final String property) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        if (property == null) {
            return null;
        }

        int count = 0;
        for (final Object object : list) {
            final Object value = PropertyUtils.getProperty(object, property);

            if (value != null) {
                count++;
            }
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    public static <Type> List<Type> filter(final List<Type> list, final String property, final Object value) {
        if (list == null) {
            return null;
        }

        return IteratorUtils.toList(new FilterIterator(list.iterator(), new PropertyPredicate(property, value)));
    }

    public static String dateStyle(final Date date) {
        if (date == null) {
            return null;
        }

        final Date now = new Date();
        if (now.after(date)) {
            return "dateRed";
        }
        // This is reached only while the date is still ahead: the style is orange once now is
        // later than the date minus DurationConverter.DAY, and green before that.
        if (now.after(new Date(date.getTime() - DurationConverter.DAY))) {
            return "dateOrange";
        }
        return "dateGreen";
    }

    public static String amountStyle(final BigDecimal amount) {
        if (amount == null) {
            return null;
        }
        // Zero counts as positive; only amounts below zero get the negative style.
        return BigDecimal.ZERO.compareTo(amount) > 0 ? "moneyNegative" : "moneyPositive";
    }

    @SuppressWarnings("unchecked")
    public static <Type extends Enum<Type>> List<Type> enumConstants(final String type) throws ClassNotFoundException {
        // Needs the fully qualified name of an enum class; the cast to Class<Type> is unchecked.
        final Class<Type> enumType = (Class<Type>) Class.forName(type);
        return Arrays.asList(enumType.getEnumConstants());
    }

    public static Integer ordinal(final Enum<?> anEnum) {
        return anEnum == null ? null : anEnum.ordinal();
    }

    public static String abbreviate(final String string, final Integer length) {

        if (string == null) {
            return null;
        }

        // A string of exactly length characters is still cut: for "abcdefghij" and 8 the result is
        // "abcde...", which is eight characters with the dots included.
        if (string.length() < length) {
            return string;
        }

        return string.substring(0, length - 3) + "...";
    }

    /**
     * Shuffles the characters of the given string randomly.
     */
    public static String permute(final String string) {
        final StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            // Each next character goes into a random slot among the buffer.length()+1 positions,
            // so the result holds the same characters in a random order.
            final int r = RandomUtils.nextInt(buffer.length() + 1);
            buffer.insert(r, string.charAt(i));
        }
        return buffer.toString();
    }
}
