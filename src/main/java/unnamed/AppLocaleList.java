/*
 * Wraps an Android LocaleList inside a LocaleListWrapper and builds one from a comma-separated
 * string of language tags. Indexing, size, hashing and printing read the inner LocaleList, while
 * equality goes through the wrapper's equals.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class AppLocaleList
{

	public static final AppLocaleList EMPTY;

	public final LocaleListWrapper list;

	/**
	 * EMPTY holds a zero-length LocaleList and is the shared result for every null or empty input.
	 */
	static
	{
		Locale[] locales = new Locale[0];
		LocaleList list = new LocaleList(locales);
		EMPTY = new AppLocaleList(new LocaleListWrapper(list));
	}

	public AppLocaleList(LocaleListWrapper list)
	{
		this.list = list;

	}

	public static AppLocaleList forLanguageTags(String name)
	{
		if (name == null || name.isEmpty())
		{
			return EMPTY;
		}
		else
		{
			String[] tokens;
			int index;
			// Limit -1 keeps trailing empty tokens, so "en,fr," yields three tags and the last one
			// is empty.
			tokens = name.split(",", -1);
			Locale[] locales;
			locales = new Locale[tokens.length];
			index = 0;
			int length;
			length = locales.length;
			while (true)
			{
				String tag;
				Locale locale;

				if (index >= length)
				{
					break;
				}

				tag = tokens[index];
				locale = Locale.forLanguageTag(tag);
				locales[index] = locale;
				index = index + 1;
			}

			LocaleList list;
			// LocaleList rejects repeated locales with IllegalArgumentException, so input such as
			// "en,en" throws here.
			list = new LocaleList(locales);
			return new AppLocaleList(new LocaleListWrapper(list));
		}
	}

	public final Locale getLocale(int index)
	{
		LocaleList list;
		list = this.list.localeList;
		return list.get(index);
	}

	public final int size()
	{
		LocaleList list;
		list = this.list.localeList;
		return list.size();
	}

	@Override
	public final boolean equals(Object other)
	{
		LocaleListWrapper list1;
		boolean result;
		result = false;

		if (other instanceof AppLocaleList)
		{
			list1 = ((AppLocaleList) other).list;

			if (list.equals(list1) == true)
			{
				result = true;
			}
		}

		return result;
	}

	@Override
	public final int hashCode()
	{
		LocaleList list;
		list = this.list.localeList;
		return list.hashCode();
	}

	@Override
	public final String toString()
	{
		LocaleList list;
		list = this.list.localeList;
		return list.toString();
	}

}
