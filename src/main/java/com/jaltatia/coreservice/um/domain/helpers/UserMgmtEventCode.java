/*
 * Holds a fixed set of event-code constants, each a UserMgmtEventCode built once when the class
 * initializes and exposed to callers as the base type EventCode. Every constructor hands its code
 * string, and the shared nameSpace, to the EventCode constructor. Constants built with a LogLevel
 * also pass that level through the private two-argument constructor; the rest use the one-argument
 * form and leave the level to EventCode. The constants fall into runs by string prefix and number,
 * and several numbers inside those runs are not used. getNameSpace reports the same namespace
 * every instance was built with.
 */
package com.jaltatia.coreservice.um.domain.helpers;

import com.jaltatia.common.logging.client.LogLevel;
import com.jaltatia.common.logging.helper.EventCode;

import java.io.Serializable;

import org.apache.log4j.Level;

/**
 * Instances hold no fields of their own; all per-code state lives in EventCode, and this class
 * adds only the shared nameSpace and the constant instances. Because it implements Serializable,
 * any instance field added here becomes part of the serialized form and must itself be
 * serializable.
 */
public class UserMgmtEventCode extends EventCode implements Serializable {

	/**
	 * added for serialization, Changing this will cause
	 * serialization/deserialization error between different versions of
	 * classes.
	 */
	private static final long serialVersionUID = -7585920548879817322L;

	/**
	 * A compile-time constant, so it already holds its value when the static EventCode fields
	 * below run their constructors. If it were turned into a non-constant expression, it would
	 * have to stay above those fields, or the constructors would receive null. It is
	 * package-private, so other classes in this package can read it directly.
	 */
	static final String nameSpace = "com.jaltatia.coreservice.um.domain.helpers";

	/**
	 * Returns the same string that each constructor passes to super, so the namespace reported
	 * here always matches the one EventCode was given.
	 */
	public String getNameSpace() {
		return nameSpace;
	}

	/**
	 * The field types are EventCode, so callers see only the base type's methods unless they cast.
	 * The LogLevel argument must be assignable to log4j's Level, because that is the private
	 * constructor's parameter type. CONNECTION_ERROR logs as OPUPM0001, which differs from its
	 * field name, so trace a logged code by its string and not by the field name.
	 */
	public static final EventCode CONNECTION_ERROR = new UserMgmtEventCode(
			"OPUPM0001", LogLevel.ERROR);
	/**
	 * DB_UPDATED through UPR_DB_UPDATED all use INFO, and each string differs from its field name.
	 * For example, DB_UPDATED logs as AUDUPM0001 and UPR_DB_UPDATED logs as AUDUPR0001.
	 */
	public static final EventCode DB_UPDATED = new UserMgmtEventCode("AUDUPM0001",
			LogLevel.INFO);
	/**
	 * DSE_DB_UPDATED and DSE_JOB_UPDATED take consecutive strings, ending in 0001 and 0002, under
	 * one prefix.
	 */
	public static final EventCode DSE_DB_UPDATED = new UserMgmtEventCode(
			"AUDDSE0001", LogLevel.INFO);
	public static final EventCode DSE_JOB_UPDATED = new UserMgmtEventCode(
			"AUDDSE0002", LogLevel.INFO);
	public static final EventCode UPR_DB_UPDATED = new UserMgmtEventCode(
			"AUDUPR0001", LogLevel.INFO);
	/**
	 * USER_MARKED_FOR_DELETE, DEPENDENT_OBJECT_DELETED and USER_PERMANENTLY_DELETED take the
	 * consecutive numbers 0022, 0023 and 0024 under the same prefix, all at INFO.
	 */
	public static final EventCode USER_MARKED_FOR_DELETE = new UserMgmtEventCode("AUDUPM0022", LogLevel.INFO);
	public static final EventCode DEPENDENT_OBJECT_DELETED = new UserMgmtEventCode("AUDUPM0023", LogLevel.INFO);
	public static final EventCode USER_PERMANENTLY_DELETED = new UserMgmtEventCode("AUDUPM0024", LogLevel.INFO);
	/**
	 * Ends in 0024 like USER_PERMANENTLY_DELETED, but the prefixes differ, so the two strings stay
	 * distinct. A new code must differ in its full string, not only in its number.
	 */
	public static final EventCode PASSWORD_CHANGED = new UserMgmtEventCode("SECUPM0024", LogLevel.INFO);

	/**
	 * Logged at INFO, while AUTHORIZATION_NULL_ERROR below is logged at ERROR. The level comes
	 * only from the constructor argument, never from the field name.
	 */
	public static final EventCode AUTHORIZATION_ERROR = new UserMgmtEventCode("AUTZUPM001",
			LogLevel.INFO);
	public static final EventCode AUTHORIZATION_NULL_ERROR = new UserMgmtEventCode("AUTZUPM002",
			LogLevel.ERROR);
	
	/**
	 * UPM_1000 through UPM_1042 use the public one-argument constructor. No level is set here, so
	 * whatever EventCode does without a level applies to each of them.
	 */
	public static final EventCode UPM_1000 = new UserMgmtEventCode("UPM_1000");
	public static final EventCode UPM_1001 = new UserMgmtEventCode("UPM_1001");
	public static final EventCode UPM_1002 = new UserMgmtEventCode("UPM_1002");
	public static final EventCode UPM_1003 = new UserMgmtEventCode("UPM_1003");
	public static final EventCode UPM_1004 = new UserMgmtEventCode("UPM_1004");
	public static final EventCode UPM_1005 = new UserMgmtEventCode("UPM_1005");
	public static final EventCode UPM_1006 = new UserMgmtEventCode("UPM_1006");
	public static final EventCode UPM_1007 = new UserMgmtEventCode("UPM_1007");
	public static final EventCode UPM_1008 = new UserMgmtEventCode("UPM_1008");
	public static final EventCode UPM_1009 = new UserMgmtEventCode("UPM_1009");
	public static final EventCode UPM_1010 = new UserMgmtEventCode("UPM_1010");
	public static final EventCode UPM_1011 = new UserMgmtEventCode("UPM_1011");
	public static final EventCode UPM_1012 = new UserMgmtEventCode("UPM_1012");
	public static final EventCode UPM_1013 = new UserMgmtEventCode("UPM_1013");
	public static final EventCode UPM_1014 = new UserMgmtEventCode("UPM_1014");
	public static final EventCode UPM_1015 = new UserMgmtEventCode("UPM_1015");
	public static final EventCode UPM_1016 = new UserMgmtEventCode("UPM_1016");
	public static final EventCode UPM_1017 = new UserMgmtEventCode("UPM_1017");
	public static final EventCode UPM_1018 = new UserMgmtEventCode("UPM_1018");
	public static final EventCode UPM_1019 = new UserMgmtEventCode("UPM_1019");
	public static final EventCode UPM_1020 = new UserMgmtEventCode("UPM_1020");
	public static final EventCode UPM_1021 = new UserMgmtEventCode("UPM_1021");
	public static final EventCode UPM_1022 = new UserMgmtEventCode("UPM_1022");
	public static final EventCode UPM_1023 = new UserMgmtEventCode("UPM_1023");
	public static final EventCode UPM_1024 = new UserMgmtEventCode("UPM_1024");
	public static final EventCode UPM_1025 = new UserMgmtEventCode("UPM_1025");
	public static final EventCode UPM_1026 = new UserMgmtEventCode("UPM_1026");
	public static final EventCode UPM_1027 = new UserMgmtEventCode("UPM_1027");
	public static final EventCode UPM_1028 = new UserMgmtEventCode("UPM_1028");
	public static final EventCode UPM_1029 = new UserMgmtEventCode("UPM_1029");
	public static final EventCode UPM_1030 = new UserMgmtEventCode("UPM_1030");
	public static final EventCode UPM_1031 = new UserMgmtEventCode("UPM_1031");
	public static final EventCode UPM_1032 = new UserMgmtEventCode("UPM_1032");
	public static final EventCode UPM_1033 = new UserMgmtEventCode("UPM_1033");
	public static final EventCode UPM_1034 = new UserMgmtEventCode("UPM_1034");
	public static final EventCode UPM_1035 = new UserMgmtEventCode("UPM_1035");
	public static final EventCode UPM_1036 = new UserMgmtEventCode("UPM_1036");
	public static final EventCode UPM_1037 = new UserMgmtEventCode("UPM_1037");
	public static final EventCode UPM_1038 = new UserMgmtEventCode("UPM_1038");
	public static final EventCode UPM_1039 = new UserMgmtEventCode("UPM_1039");
	public static final EventCode UPM_1040 = new UserMgmtEventCode("UPM_1040");
	public static final EventCode UPM_1041 = new UserMgmtEventCode("UPM_1041");
	public static final EventCode UPM_1042 = new UserMgmtEventCode("UPM_1042");
	/**
	 * Follows UPM_1042 directly. No constant in this class uses the strings UPM_1043 to UPM_1049,
	 * so check any new string against the whole list before picking one.
	 */
	public static final EventCode UPM_1050 = new UserMgmtEventCode("UPM_1050");

	/**
	 * UPM_1051 to UPM_1055 continue the unlevelled run that UPM_1050 closes above.
	 */
	public static final EventCode UPM_1051 = new UserMgmtEventCode("UPM_1051");
	public static final EventCode UPM_1052 = new UserMgmtEventCode("UPM_1052");
	public static final EventCode UPM_1053 = new UserMgmtEventCode("UPM_1053");
	public static final EventCode UPM_1054 = new UserMgmtEventCode("UPM_1054");
	public static final EventCode UPM_1055 = new UserMgmtEventCode("UPM_1055");

	/**
	 * The UPM_BI_ fields continue the UPM_ string sequence from UPM_1056 to UPM_1076 under
	 * descriptive field names. A logged UPM_1059, for example, maps to UPM_BI_LINE_TOO_LONG, not
	 * to a field called UPM_1059. Levels vary per entry: WARN here, ERROR for most, INFO for the
	 * queued, cancel and completed entries, and none for two.
	 */
	public static final EventCode UPM_BI_NO_FILE = new UserMgmtEventCode(
			"UPM_1056", LogLevel.WARN);
	public static final EventCode UPM_BI_MISSING_HEADERS = new UserMgmtEventCode(
			"UPM_1057", LogLevel.ERROR);
	public static final EventCode UPM_BI_MISSING_QUOTE = new UserMgmtEventCode(
			"UPM_1058", LogLevel.ERROR);
	public static final EventCode UPM_BI_LINE_TOO_LONG = new UserMgmtEventCode(
			"UPM_1059", LogLevel.ERROR);
	public static final EventCode UPM_BI_ILLEGAL_COLUMN = new UserMgmtEventCode(
			"UPM_1060", LogLevel.ERROR);
	/**
	 * UPM_BI_JOB_QUEUED and UPM_BI_JOB_CANCEL use INFO, unlike the ERROR entries around them.
	 */
	public static final EventCode UPM_BI_JOB_QUEUED = new UserMgmtEventCode(
			"UPM_1061", LogLevel.INFO);
	public static final EventCode UPM_BI_JOB_CANCEL = new UserMgmtEventCode(
			"UPM_1062", LogLevel.INFO);
	public static final EventCode UPM_BI_QUEUE_ERROR = new UserMgmtEventCode("UPM_1063", LogLevel.ERROR);
	public static final EventCode UPM_BI_VALIDATION_ERROR = new UserMgmtEventCode("UPM_1064", LogLevel.ERROR);
	public static final EventCode UPM_BI_IO_ERROR = new UserMgmtEventCode("UPM_1065", LogLevel.ERROR);
	public static final EventCode UPM_BI_IMPORT_ERROR = new UserMgmtEventCode("UPM_1066", LogLevel.ERROR);
	/**
	 * The second WARN entry in this run, after UPM_BI_NO_FILE at UPM_1056.
	 */
	public static final EventCode UPM_BI_WRONG_CANCEL_STATE = new UserMgmtEventCode("UPM_1067", LogLevel.WARN);
	/**
	 * Built with the one-argument constructor, so unlike its neighbours it gets no level from this
	 * class.
	 */
	public static final EventCode UPM_BI_IMPORT_ILLEGAL_VALUE = new UserMgmtEventCode("UPM_1068");
	/**
	 * Uses INFO like the queued and cancel entries, and sits between the two unlevelled entries
	 * UPM_1068 and UPM_1071.
	 */
	public static final EventCode UPM_BI_IMPORT_COMPLETED = new UserMgmtEventCode("UPM_1069", LogLevel.INFO);
	public static final EventCode UPM_BI_UNSUPPORTED_PROPERTY = new UserMgmtEventCode("UPM_1070", LogLevel.ERROR);
	/**
	 * UPM_1071 is the other UPM_BI_ entry built without a level, like UPM_1068 above.
	 */
	public static final EventCode UPM_BI_XML_USER_PARSE_ERROR = new UserMgmtEventCode("UPM_1071");
	public static final EventCode UPM_BI_NO_XML_SCHEMA = new UserMgmtEventCode("UPM_1072", LogLevel.ERROR);
	public static final EventCode UPM_BI_XML_INTERNAL_ERROR = new UserMgmtEventCode("UPM_1073", LogLevel.ERROR);
	public static final EventCode UPM_BI_BAD_ROOT_ELEMENT = new UserMgmtEventCode("UPM_1074", LogLevel.ERROR);
	public static final EventCode UPM_BI_MISSING_MANDATORY_COLUMNS = new UserMgmtEventCode("UPM_1075", LogLevel.ERROR);
	public static final EventCode UPM_BI_RESOLVER_ERROR = new UserMgmtEventCode("UPM_1076", LogLevel.ERROR);

	/**
	 * UPM_1077 through UPM_1156 all pass ERROR through the private constructor, and each field
	 * name matches its string. Within this run, UPM_1098, UPM_1129, UPM_1153 and UPM_1154 have no
	 * constant.
	 */
	public static final EventCode UPM_1077 = new UserMgmtEventCode("UPM_1077",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1078 = new UserMgmtEventCode("UPM_1078",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1079 = new UserMgmtEventCode("UPM_1079",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1080 = new UserMgmtEventCode("UPM_1080",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1081 = new UserMgmtEventCode("UPM_1081",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1082 = new UserMgmtEventCode("UPM_1082",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1083 = new UserMgmtEventCode("UPM_1083",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1084 = new UserMgmtEventCode("UPM_1084",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1085 = new UserMgmtEventCode("UPM_1085",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1086 = new UserMgmtEventCode("UPM_1086",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1087 = new UserMgmtEventCode("UPM_1087",	LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1088 = new UserMgmtEventCode("UPM_1088",	LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1089 = new UserMgmtEventCode("UPM_1089",	LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1090 = new UserMgmtEventCode("UPM_1090",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1091 = new UserMgmtEventCode("UPM_1091",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1092 = new UserMgmtEventCode("UPM_1092",	LogLevel.ERROR); // errorLog
	public static final EventCode UPM_1093 = new UserMgmtEventCode("UPM_1093",	LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1094 = new UserMgmtEventCode("UPM_1094",	LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1095 = new UserMgmtEventCode("UPM_1095",	LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1096 = new UserMgmtEventCode("UPM_1096",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1097 = new UserMgmtEventCode("UPM_1097", LogLevel.ERROR);// errorLog
	/**
	 * Follows UPM_1097. No field in this class uses the string UPM_1098.
	 */
	public static final EventCode UPM_1099 = new UserMgmtEventCode("UPM_1099", LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1100 = new UserMgmtEventCode("UPM_1100", LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1101 = new UserMgmtEventCode("UPM_1101",	LogLevel.ERROR); // errorLog
	public static final EventCode UPM_1102 = new UserMgmtEventCode("UPM_1102",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1103 = new UserMgmtEventCode("UPM_1103",	LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1104 = new UserMgmtEventCode("UPM_1104",	LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1105 = new UserMgmtEventCode("UPM_1105",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1106 = new UserMgmtEventCode("UPM_1106",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1107 = new UserMgmtEventCode("UPM_1107",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1108 = new UserMgmtEventCode("UPM_1108",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1109 = new UserMgmtEventCode("UPM_1109",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1110 = new UserMgmtEventCode("UPM_1110",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1111 = new UserMgmtEventCode("UPM_1111", LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1112 = new UserMgmtEventCode("UPM_1112",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1113 = new UserMgmtEventCode("UPM_1113", LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1114 = new UserMgmtEventCode("UPM_1114",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1115 = new UserMgmtEventCode("UPM_1115",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1116 = new UserMgmtEventCode("UPM_1116",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1117 = new UserMgmtEventCode("UPM_1117", LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1118 = new UserMgmtEventCode("UPM_1118",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1119 = new UserMgmtEventCode("UPM_1119",	LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1120 = new UserMgmtEventCode("UPM_1120",	LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1121 = new UserMgmtEventCode("UPM_1121",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1122 = new UserMgmtEventCode("UPM_1122",	LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1123 = new UserMgmtEventCode("UPM_1123",	LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1124 = new UserMgmtEventCode("UPM_1124",	LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1125 = new UserMgmtEventCode("UPM_1125",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1126 = new UserMgmtEventCode("UPM_1126",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1127 = new UserMgmtEventCode("UPM_1127",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1128 = new UserMgmtEventCode("UPM_1128",LogLevel.ERROR);// errorLog
	/**
	 * Follows UPM_1128. No field in this class uses the string UPM_1129.
	 */
	public static final EventCode UPM_1130 = new UserMgmtEventCode("UPM_1130",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1131 = new UserMgmtEventCode("UPM_1131",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1132 = new UserMgmtEventCode("UPM_1132",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1133 = new UserMgmtEventCode("UPM_1133",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1134 = new UserMgmtEventCode("UPM_1134",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1135 = new UserMgmtEventCode("UPM_1135",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1136 = new UserMgmtEventCode("UPM_1136",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1137 = new UserMgmtEventCode("UPM_1137",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1138 = new UserMgmtEventCode("UPM_1138",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1139 = new UserMgmtEventCode("UPM_1139",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1140 = new UserMgmtEventCode("UPM_1140",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1141 = new UserMgmtEventCode("UPM_1141",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1142 = new UserMgmtEventCode("UPM_1142",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1143 = new UserMgmtEventCode("UPM_1143",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1144 = new UserMgmtEventCode("UPM_1144",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1145 = new UserMgmtEventCode("UPM_1145",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1146 = new UserMgmtEventCode("UPM_1146",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1147 = new UserMgmtEventCode("UPM_1147",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1148 = new UserMgmtEventCode("UPM_1148",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1149 = new UserMgmtEventCode("UPM_1149",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1150 = new UserMgmtEventCode("UPM_1150",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1151 = new UserMgmtEventCode("UPM_1151",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1152 = new UserMgmtEventCode("UPM_1152",LogLevel.ERROR);// errorLog
	/**
	 * Follows UPM_1152. The strings UPM_1153 and UPM_1154 are not used by any field here.
	 */
	public static final EventCode UPM_1155 = new UserMgmtEventCode("UPM_1155",LogLevel.ERROR);// errorLog
	public static final EventCode UPM_1156 = new UserMgmtEventCode("UPM_1156",LogLevel.ERROR);// errorLog
	/**
	 * Stands apart from the ERROR run above: it uses the one-argument constructor, and its number
	 * jumps from 1156 to 1400.
	 */
	public static final EventCode UPM_1400 = new UserMgmtEventCode("UPM_1400");

	/**
	 * Shares the OPUPM prefix with CONNECTION_ERROR's OPUPM0001. Unlike that constant, OPUPM0006
	 * and OPUPM0007 use INFO and take their field names from their strings.
	 */
	public static final EventCode OPUPM0006 = new UserMgmtEventCode(
			"OPUPM0006", LogLevel.INFO);

	public static final EventCode OPUPM0007 = new UserMgmtEventCode(
			"OPUPM0007", LogLevel.INFO);

	/**
	 * Exception Event Codes For DSE *
	 * 
	 */

	public static final EventCode DSE_0001 = new UserMgmtEventCode("DSE_0001",
			LogLevel.ERROR);

	/**
	 * DSE_0001 through DSE_0011 all pass ERROR, and each field name matches its string exactly,
	 * with no gap in the numbering.
	 */
	public static final EventCode DSE_0002 = new UserMgmtEventCode("DSE_0002",
			LogLevel.ERROR);

	public static final EventCode DSE_0003 = new UserMgmtEventCode("DSE_0003",
			LogLevel.ERROR);

	public static final EventCode DSE_0004 = new UserMgmtEventCode("DSE_0004",
			LogLevel.ERROR);

	public static final EventCode DSE_0005 = new UserMgmtEventCode("DSE_0005",
			LogLevel.ERROR);

	public static final EventCode DSE_0006 = new UserMgmtEventCode("DSE_0006",
			LogLevel.ERROR);

	public static final EventCode DSE_0007 = new UserMgmtEventCode("DSE_0007",
			LogLevel.ERROR);

	public static final EventCode DSE_0008 = new UserMgmtEventCode("DSE_0008",
			LogLevel.ERROR);

	public static final EventCode DSE_0009 = new UserMgmtEventCode("DSE_0009",
			LogLevel.ERROR);

	public static final EventCode DSE_0010 = new UserMgmtEventCode("DSE_0010",
			LogLevel.ERROR);

	public static final EventCode DSE_0011 = new UserMgmtEventCode("DSE_0011",
			LogLevel.ERROR);
	/**
	 * All RL-prefixed constants from here down use the one-argument constructor and name each
	 * field after its string. RLDSE001 is followed by RLDSE005 and RLDSE006, so no field here uses
	 * RLDSE002, RLDSE003 or RLDSE004.
	 */
	public static final EventCode RLDSE001 = new UserMgmtEventCode("RLDSE001");

	public static final EventCode RLDSE005 = new UserMgmtEventCode("RLDSE005");
	public static final EventCode RLDSE006 = new UserMgmtEventCode("RLDSE006");

	/**
	 * Starts the RLUPM series at number zero.
	 */
	public static final EventCode RLUPM0000 = new UserMgmtEventCode(
			"RLUPM0000");

	/**
	 * Sits between RLUPM0000 and RLUPM0002 but has a different middle part, so no field in this
	 * class carries the string RLUPM0001.
	 */
	public static final EventCode RLEUM0001 = new UserMgmtEventCode(
			"RLEUM0001");

	/**
	 * From here RLUPM0002 to RLUPM0062 run without a gap, each one higher than the last.
	 */
	public static final EventCode RLUPM0002 = new UserMgmtEventCode(
			"RLUPM0002");

	public static final EventCode RLUPM0003 = new UserMgmtEventCode(
			"RLUPM0003");

	public static final EventCode RLUPM0004 = new UserMgmtEventCode(
			"RLUPM0004");

	public static final EventCode RLUPM0005 = new UserMgmtEventCode(
			"RLUPM0005");

	public static final EventCode RLUPM0006 = new UserMgmtEventCode(
			"RLUPM0006");

	public static final EventCode RLUPM0007 = new UserMgmtEventCode(
			"RLUPM0007");

	public static final EventCode RLUPM0008 = new UserMgmtEventCode(
			"RLUPM0008");

	public static final EventCode RLUPM0009 = new UserMgmtEventCode(
			"RLUPM0009");

	public static final EventCode RLUPM0010 = new UserMgmtEventCode(
			"RLUPM0010");

	public static final EventCode RLUPM0011 = new UserMgmtEventCode(
			"RLUPM0011");

	public static final EventCode RLUPM0012 = new UserMgmtEventCode(
			"RLUPM0012");

	public static final EventCode RLUPM0013 = new UserMgmtEventCode(
			"RLUPM0013");

	public static final EventCode RLUPM0014 = new UserMgmtEventCode(
			"RLUPM0014");

	public static final EventCode RLUPM0015 = new UserMgmtEventCode(
			"RLUPM0015");

	public static final EventCode RLUPM0016 = new UserMgmtEventCode(
			"RLUPM0016");

	public static final EventCode RLUPM0017 = new UserMgmtEventCode(
			"RLUPM0017");

	public static final EventCode RLUPM0018 = new UserMgmtEventCode(
			"RLUPM0018");

	public static final EventCode RLUPM0019 = new UserMgmtEventCode(
			"RLUPM0019");

	public static final EventCode RLUPM0020 = new UserMgmtEventCode(
			"RLUPM0020");

	public static final EventCode RLUPM0021 = new UserMgmtEventCode(
			"RLUPM0021");

	public static final EventCode RLUPM0022 = new UserMgmtEventCode(
			"RLUPM0022");

	public static final EventCode RLUPM0023 = new UserMgmtEventCode(
			"RLUPM0023");

	public static final EventCode RLUPM0024 = new UserMgmtEventCode(
			"RLUPM0024");

	public static final EventCode RLUPM0025 = new UserMgmtEventCode(
			"RLUPM0025");

	public static final EventCode RLUPM0026 = new UserMgmtEventCode(
			"RLUPM0026");

	public static final EventCode RLUPM0027 = new UserMgmtEventCode(
			"RLUPM0027");

	public static final EventCode RLUPM0028 = new UserMgmtEventCode(
			"RLUPM0028");

	public static final EventCode RLUPM0029 = new UserMgmtEventCode(
			"RLUPM0029");

	public static final EventCode RLUPM0030 = new UserMgmtEventCode(
			"RLUPM0030");

	public static final EventCode RLUPM0031 = new UserMgmtEventCode(
			"RLUPM0031");

	public static final EventCode RLUPM0032 = new UserMgmtEventCode(
			"RLUPM0032");

	public static final EventCode RLUPM0033 = new UserMgmtEventCode(
			"RLUPM0033");

	public static final EventCode RLUPM0034 = new UserMgmtEventCode(
			"RLUPM0034");

	public static final EventCode RLUPM0035 = new UserMgmtEventCode(
			"RLUPM0035");

	public static final EventCode RLUPM0036 = new UserMgmtEventCode(
			"RLUPM0036");

	public static final EventCode RLUPM0037 = new UserMgmtEventCode(
			"RLUPM0037");

	public static final EventCode RLUPM0038 = new UserMgmtEventCode(
			"RLUPM0038");

	public static final EventCode RLUPM0039 = new UserMgmtEventCode(
			"RLUPM0039");

	public static final EventCode RLUPM0040 = new UserMgmtEventCode(
			"RLUPM0040");

	public static final EventCode RLUPM0041 = new UserMgmtEventCode(
			"RLUPM0041");

	public static final EventCode RLUPM0042 = new UserMgmtEventCode(
			"RLUPM0042");

	public static final EventCode RLUPM0043 = new UserMgmtEventCode(
			"RLUPM0043");

	public static final EventCode RLUPM0044 = new UserMgmtEventCode(
			"RLUPM0044");

	public static final EventCode RLUPM0045 = new UserMgmtEventCode(
			"RLUPM0045");

	public static final EventCode RLUPM0046 = new UserMgmtEventCode(
			"RLUPM0046");

	public static final EventCode RLUPM0047 = new UserMgmtEventCode(
			"RLUPM0047");

	public static final EventCode RLUPM0048 = new UserMgmtEventCode(
			"RLUPM0048");

	public static final EventCode RLUPM0049 = new UserMgmtEventCode(
			"RLUPM0049");

	public static final EventCode RLUPM0050 = new UserMgmtEventCode(
			"RLUPM0050");

	public static final EventCode RLUPM0051 = new UserMgmtEventCode(
			"RLUPM0051");

	public static final EventCode RLUPM0052 = new UserMgmtEventCode(
			"RLUPM0052");

	public static final EventCode RLUPM0053 = new UserMgmtEventCode(
			"RLUPM0053");

	public static final EventCode RLUPM0054 = new UserMgmtEventCode(
			"RLUPM0054");

	public static final EventCode RLUPM0055 = new UserMgmtEventCode(
			"RLUPM0055");

	public static final EventCode RLUPM0056 = new UserMgmtEventCode(
			"RLUPM0056");

	public static final EventCode RLUPM0057 = new UserMgmtEventCode(
			"RLUPM0057");

	public static final EventCode RLUPM0058 = new UserMgmtEventCode(
			"RLUPM0058");

	public static final EventCode RLUPM0059 = new UserMgmtEventCode(
			"RLUPM0059");

	public static final EventCode RLUPM0060 = new UserMgmtEventCode(
			"RLUPM0060");

	public static final EventCode RLUPM0061 = new UserMgmtEventCode(
			"RLUPM0061");

	public static final EventCode RLUPM0062 = new UserMgmtEventCode(
			"RLUPM0062");

	/**
	 * The sequence resumes at RLUPM0100 after RLUPM0062, leaving RLUPM0063 to RLUPM0099 unused in
	 * this class. RLUPM0100 to RLUPM0164 then run without a gap.
	 */
	public static final EventCode RLUPM0100 = new UserMgmtEventCode(
			"RLUPM0100");

	public static final EventCode RLUPM0101 = new UserMgmtEventCode(
			"RLUPM0101");

	public static final EventCode RLUPM0102 = new UserMgmtEventCode(
			"RLUPM0102");

	public static final EventCode RLUPM0103 = new UserMgmtEventCode(
			"RLUPM0103");

	public static final EventCode RLUPM0104 = new UserMgmtEventCode(
			"RLUPM0104");

	public static final EventCode RLUPM0105 = new UserMgmtEventCode(
			"RLUPM0105");

	public static final EventCode RLUPM0106 = new UserMgmtEventCode(
			"RLUPM0106");

	public static final EventCode RLUPM0107 = new UserMgmtEventCode(
			"RLUPM0107");

	public static final EventCode RLUPM0108 = new UserMgmtEventCode(
			"RLUPM0108");

	public static final EventCode RLUPM0109 = new UserMgmtEventCode(
			"RLUPM0109");

	public static final EventCode RLUPM0110 = new UserMgmtEventCode(
			"RLUPM0110");

	public static final EventCode RLUPM0111 = new UserMgmtEventCode(
			"RLUPM0111");

	public static final EventCode RLUPM0112 = new UserMgmtEventCode(
			"RLUPM0112");

	public static final EventCode RLUPM0113 = new UserMgmtEventCode(
			"RLUPM0113");

	public static final EventCode RLUPM0114 = new UserMgmtEventCode(
			"RLUPM0114");

	public static final EventCode RLUPM0115 = new UserMgmtEventCode(
			"RLUPM0115");

	public static final EventCode RLUPM0116 = new UserMgmtEventCode(
			"RLUPM0116");

	public static final EventCode RLUPM0117 = new UserMgmtEventCode(
			"RLUPM0117");

	public static final EventCode RLUPM0118 = new UserMgmtEventCode(
			"RLUPM0118");

	public static final EventCode RLUPM0119 = new UserMgmtEventCode(
			"RLUPM0119");

	public static final EventCode RLUPM0120 = new UserMgmtEventCode(
			"RLUPM0120");

	public static final EventCode RLUPM0121 = new UserMgmtEventCode(
			"RLUPM0121");

	public static final EventCode RLUPM0122 = new UserMgmtEventCode(
			"RLUPM0122");

	public static final EventCode RLUPM0123 = new UserMgmtEventCode(
			"RLUPM0123");

	public static final EventCode RLUPM0124 = new UserMgmtEventCode(
			"RLUPM0124");

	public static final EventCode RLUPM0125 = new UserMgmtEventCode(
			"RLUPM0125");

	public static final EventCode RLUPM0126 = new UserMgmtEventCode(
			"RLUPM0126");

	public static final EventCode RLUPM0127 = new UserMgmtEventCode(
			"RLUPM0127");

	public static final EventCode RLUPM0128 = new UserMgmtEventCode(
			"RLUPM0128");

	public static final EventCode RLUPM0129 = new UserMgmtEventCode(
			"RLUPM0129");

	public static final EventCode RLUPM0130 = new UserMgmtEventCode(
			"RLUPM0130");

	public static final EventCode RLUPM0131 = new UserMgmtEventCode(
			"RLUPM0131");

	public static final EventCode RLUPM0132 = new UserMgmtEventCode(
			"RLUPM0132");

	public static final EventCode RLUPM0133 = new UserMgmtEventCode(
			"RLUPM0133");

	public static final EventCode RLUPM0134 = new UserMgmtEventCode(
			"RLUPM0134");

	public static final EventCode RLUPM0135 = new UserMgmtEventCode(
			"RLUPM0135");

	public static final EventCode RLUPM0136 = new UserMgmtEventCode(
			"RLUPM0136");

	public static final EventCode RLUPM0137 = new UserMgmtEventCode(
			"RLUPM0137");

	public static final EventCode RLUPM0138 = new UserMgmtEventCode(
			"RLUPM0138");

	public static final EventCode RLUPM0139 = new UserMgmtEventCode(
			"RLUPM0139");

	public static final EventCode RLUPM0140 = new UserMgmtEventCode(
			"RLUPM0140");

	public static final EventCode RLUPM0141 = new UserMgmtEventCode(
			"RLUPM0141");

	public static final EventCode RLUPM0142 = new UserMgmtEventCode(
			"RLUPM0142");

	public static final EventCode RLUPM0143 = new UserMgmtEventCode(
			"RLUPM0143");

	public static final EventCode RLUPM0144 = new UserMgmtEventCode(
			"RLUPM0144");

	public static final EventCode RLUPM0145 = new UserMgmtEventCode(
			"RLUPM0145");

	public static final EventCode RLUPM0146 = new UserMgmtEventCode(
			"RLUPM0146");

	public static final EventCode RLUPM0147 = new UserMgmtEventCode(
			"RLUPM0147");

	public static final EventCode RLUPM0148 = new UserMgmtEventCode(
			"RLUPM0148");

	public static final EventCode RLUPM0149 = new UserMgmtEventCode(
			"RLUPM0149");

	public static final EventCode RLUPM0150 = new UserMgmtEventCode(
			"RLUPM0150");

	public static final EventCode RLUPM0151 = new UserMgmtEventCode(
			"RLUPM0151");

	public static final EventCode RLUPM0152 = new UserMgmtEventCode(
			"RLUPM0152");

	public static final EventCode RLUPM0153 = new UserMgmtEventCode(
			"RLUPM0153");

	public static final EventCode RLUPM0154 = new UserMgmtEventCode(
			"RLUPM0154");

	public static final EventCode RLUPM0155 = new UserMgmtEventCode(
			"RLUPM0155");

	public static final EventCode RLUPM0156 = new UserMgmtEventCode(
			"RLUPM0156");

	public static final EventCode RLUPM0157 = new UserMgmtEventCode(
			"RLUPM0157");

	public static final EventCode RLUPM0158 = new UserMgmtEventCode(
			"RLUPM0158");

	public static final EventCode RLUPM0159 = new UserMgmtEventCode(
			"RLUPM0159");

	public static final EventCode RLUPM0160 = new UserMgmtEventCode(
			"RLUPM0160");

	public static final EventCode RLUPM0161 = new UserMgmtEventCode(
			"RLUPM0161");

	public static final EventCode RLUPM0162 = new UserMgmtEventCode(
			"RLUPM0162");

	public static final EventCode RLUPM0163 = new UserMgmtEventCode(
			"RLUPM0163");

	/**
	 * Last of the RLUPM run. A new RLUPM code placed after it would take the next number,
	 * RLUPM0165, if that string is still free.
	 */
	public static final EventCode RLUPM0164 = new UserMgmtEventCode(
			"RLUPM0164");

	/**
	 * UPR_1000 to UPR_1002 use the one-argument constructor like the RL run, with field names
	 * equal to their strings.
	 */
	public static final EventCode UPR_1000 = new UserMgmtEventCode("UPR_1000");

	public static final EventCode UPR_1001 = new UserMgmtEventCode("UPR_1001");

	public static final EventCode UPR_1002 = new UserMgmtEventCode("UPR_1002");

	/**
	 * The constructor is used to initialize the event code to be displayed in
	 * event log file.
	 * 
	 * @param error
	 * @param level
	 */
	private UserMgmtEventCode(final String error, final Level level) {
		// Every level-carrying constant reaches EventCode through this call, together with
		// nameSpace, so all of them share one namespace. Because the constructor is private, only
		// code inside this class can attach an explicit level, and only the constants above carry
		// one.
		super(error, nameSpace, level);
	}

	/**
	 * The constructor is used to initialize the event code to be displayed in
	 * event log file.
	 * 
	 * @param error
	 */
	public UserMgmtEventCode(final String error) {
		// Public, unlike the two-argument form, so code outside this class can create further
		// instances with any string. Those instances get this class's namespace and no level from
		// this class. Every unlevelled constant above is built through this call as well.
		super(error, nameSpace);
	}

	/** added for serialization only */
	public UserMgmtEventCode() {
		// Builds an instance whose code string is the literal SERIALIZABLE and whose namespace is
		// the shared nameSpace. It gets no level from this class.
		super("SERIALIZABLE", nameSpace);
	}
}
