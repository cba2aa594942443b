/*
 * Maps readable language names to the locale codes the application stores: either
 * "language_COUNTRY" such as "en_US", or a bare language such as "da". The static block fills one
 * shared map. Its keys are display names computed in the JVM's default locale, except the two
 * Chinese keys, which are fixed English strings, so most key text depends on the JVM's default
 * locale. Callers can list the keys, turn a chosen key into its code, or check a stored code
 * against the map's values.
 */
package com.jaltatia.coreservice.um.domain.helpers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class UPMLocaleHelper {
	
	/**
	 * Keys are display names and values are codes; a later put with an equal key would replace the
	 * earlier entry.
	 */
	private static final Map<String, String> localeMap = new HashMap<String, String>();
	/**
	 * Locales built here for languages that have no Locale constant; a few pair a language with a
	 * country, most do not.
	 */
	private static final Locale RUSSIA = new Locale("ru", "RU");
	private static final Locale ARABIC = new Locale("ar");
	private static final Locale BULGARIAN = new Locale("bg");
	private static final Locale DANISH = new Locale("da");
	private static final Locale DUTCH = new Locale("nl");
	private static final Locale ESTONIAN = new Locale("et");
	private static final Locale FINNISH = new Locale("fi");
	private static final Locale GREEK = new Locale("el");
	private static final Locale HEBREW = new Locale("iw");
	private static final Locale HUNGARIAN = new Locale("hu");
	private static final Locale IRISH = new Locale("ga");
	private static final Locale LATVIAN = new Locale("lv");
	private static final Locale LITHUANIAN = new Locale("lt");
	private static final Locale MALTESE = new Locale("mt");
	private static final Locale POLISH = new Locale("pl");
	private static final Locale PORTUGUESE = new Locale("pt", "BR");
	private static final Locale ROMANIAN = new Locale("ro");
	private static final Locale SPANISH = new Locale("es", "MX");
	private static final Locale SWEDISH = new Locale("sv");
	private static final Locale UKRAINIAN = new Locale("uk");
	private static final Locale CZECH = new Locale("cs");
	private static final Locale SLOVAKIAN = new Locale("sk");
	
	
	/**
	 * Language and country joined by "_", so this is "zh_CN".
	 */
	public static final String SIMPLIFIED_CHINESE = Locale.SIMPLIFIED_CHINESE
			.getLanguage()
			+ "_" + Locale.SIMPLIFIED_CHINESE.getCountry();

	public static final String TRADITIONAL_CHINESE = Locale.TRADITIONAL_CHINESE
			.getLanguage()
			+ "_" + Locale.TRADITIONAL_CHINESE.getCountry();

	public static final String ENGLISH_US = Locale.US.getLanguage() + "_"
			+ Locale.US.getCountry();

	public static final String JAPANESE = Locale.JAPAN.getLanguage() + "_"
			+ Locale.JAPAN.getCountry();

	public static final String KOREAN = Locale.KOREA.getLanguage() + "_"
			+ Locale.KOREA.getCountry();

	public static final String FRENCH = Locale.FRANCE.getLanguage() + "_"
			+ Locale.FRANCE.getCountry();

	public static final String GERMANY = Locale.GERMANY.getLanguage() + "_"
			+ Locale.GERMANY.getCountry();

	public static final String ITALY = Locale.ITALY.getLanguage() + "_"
			+ Locale.ITALY.getCountry();

	public static final String RUSSIAN = RUSSIA.getLanguage() + "_"
			+ RUSSIA.getCountry();

	public static final String ENGLISH_UK = Locale.UK.getLanguage() + "_"
			+ Locale.UK.getCountry();

	public static final String CANADA_FRENCH = Locale.CANADA_FRENCH
			.getLanguage()
			+ "_" + Locale.CANADA_FRENCH.getCountry();

	public static final String ENGLISH_CANADA = Locale.CANADA.getLanguage()
			+ "_" + Locale.CANADA.getCountry();
	
	/**
	 * These codes carry the language only, e.g. DANMARK is "da"; PORTUGAL and SPAIN below add the
	 * country, giving "pt_BR" and "es_MX".
	 */
	public static final String ARABI = ARABIC.getLanguage();
	public static final String BULGARIC = BULGARIAN.getLanguage();
	public static final String DANMARK = DANISH.getLanguage();
	public static final String NETHERLAND = DUTCH.getLanguage();
	public static final String ESTONIA = ESTONIAN.getLanguage();
	public static final String FINLAND = FINNISH.getLanguage();
	public static final String GREECE = GREEK.getLanguage();
	public static final String ISRAEL = HEBREW.getLanguage();
	public static final String HUNGARY = HUNGARIAN.getLanguage();
	public static final String IRELAND = IRISH.getLanguage();
	public static final String LATVIA = LATVIAN.getLanguage();
	public static final String LITHUNIA = LITHUANIAN.getLanguage();
	public static final String MALTA = MALTESE.getLanguage();
	public static final String POLAND = POLISH.getLanguage();
	public static final String PORTUGAL = PORTUGUESE.getLanguage() + "_" +PORTUGUESE.getCountry();
	public static final String ROMANIA = ROMANIAN.getLanguage();
	public static final String SPAIN = SPANISH.getLanguage() + "_" +SPANISH.getCountry();
	public static final String SWEDEN = SWEDISH.getLanguage();
	public static final String UKRAINE = UKRAINIAN.getLanguage();
	public static final String CHECK_REPUBLIC = CZECH.getLanguage();
	public static final String SLOVAK = SLOVAKIAN.getLanguage();
	
	static {
		
		localeMap.put("Chinese (Simplified)", SIMPLIFIED_CHINESE);
		localeMap.put("Chinese (Traditional)", TRADITIONAL_CHINESE);
		// Keys mix getDisplayName, which includes the country, and getDisplayLanguage, which does
		// not. With an English default locale, Locale.US gives "English (United States)" while
		// Locale.JAPAN gives just "Japanese", and the Portuguese key is "Portuguese", mapping to
		// "pt_BR".
		localeMap.put(Locale.US.getDisplayName(), ENGLISH_US);
		localeMap.put(Locale.JAPAN.getDisplayLanguage(), JAPANESE);
		localeMap.put(Locale.KOREA.getDisplayLanguage(), KOREAN);
		localeMap.put(Locale.FRANCE.getDisplayName(), FRENCH);
		localeMap.put(Locale.GERMANY.getDisplayLanguage(), GERMANY);
		localeMap.put(Locale.ITALY.getDisplayLanguage(), ITALY);
		localeMap.put(RUSSIA.getDisplayLanguage(), RUSSIAN);
		localeMap.put(Locale.UK.getDisplayName(), ENGLISH_UK);
		localeMap.put(Locale.CANADA_FRENCH.getDisplayName(), CANADA_FRENCH);
		localeMap.put(Locale.CANADA.getDisplayName(), ENGLISH_CANADA);
		localeMap.put(ARABIC.getDisplayName(), ARABI);
		localeMap.put(BULGARIAN.getDisplayName(), BULGARIC);
		localeMap.put(DANISH.getDisplayName(), DANMARK);
		localeMap.put(DUTCH.getDisplayName(), NETHERLAND);
		localeMap.put(ESTONIAN.getDisplayName(), ESTONIA);
		localeMap.put(FINNISH.getDisplayName(), FINLAND);
		localeMap.put(GREEK.getDisplayName(), GREECE);
		localeMap.put(HEBREW.getDisplayName(), ISRAEL);
		localeMap.put(HUNGARIAN.getDisplayName(), HUNGARY);
		localeMap.put(IRISH.getDisplayName(), IRELAND);
		localeMap.put(LATVIAN.getDisplayName(), LATVIA);
		localeMap.put(LITHUANIAN.getDisplayName(), LITHUNIA);
		localeMap.put(MALTESE.getDisplayName(), MALTA);
		localeMap.put(POLISH.getDisplayName(), POLAND);
		localeMap.put(PORTUGUESE.getDisplayLanguage(), PORTUGAL);
		localeMap.put(ROMANIAN.getDisplayName(), ROMANIA);
		localeMap.put(SPANISH.getDisplayLanguage(), SPAIN);
		localeMap.put(SWEDISH.getDisplayName(), SWEDEN);
		localeMap.put(UKRAINIAN.getDisplayName(), UKRAINE);
		localeMap.put(CZECH.getDisplayName(), CHECK_REPUBLIC);
		localeMap.put(SLOVAKIAN.getDisplayName(), SLOVAK);
	
	}

	/**
	 * Returns the live key view of the shared map; HashMap defines no order for it.
	 */
	public static Set<String> getLocaleDisplayStrings() {
		return localeMap.keySet();
	}

	/**
	 * Returns null for a name not in the map, including a name rendered under a different default
	 * locale.
	 */
	public static String getLocaleValue(String localeDisplayName) {
		return localeMap.get(localeDisplayName);
	}

	/**
	 * Returns the shared map itself, not a copy, so changes made by one caller are seen by every
	 * other.
	 */
	public static Map<String, String> getLocaleMap() {
		return localeMap;
	}

	/**
	 * Matches values exactly by scanning them all: "en_US" passes, "en-US" and "en_us" do not, and
	 * null never does, since no value is null.
	 */
	public static boolean isValidLocale(String localeValue) {
		if (localeMap.containsValue(localeValue)) {
			return true;
		} else {
			return false;
		}
	}
}
