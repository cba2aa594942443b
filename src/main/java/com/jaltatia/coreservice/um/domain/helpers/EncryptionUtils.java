package com.jaltatia.coreservice.um.domain.helpers;

import com.jaltatia.common.logging.client.Logger;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Properties;
import java.util.UUID;

/**
 * Helpers for salted password hashing and MD5 string hashing.
 */
public class EncryptionUtils {

    private static final Logger traceLog = LoggingUtil.getTraceLogger(EncryptionUtils.class);

    /* number of trailing UUID characters used as salt */
    static final int SALT_LENGTH = 8;

    //SystemConfigModel constants
    public static final String PROP_ADMINISTRATOR_PASSWORD =  "upm.administrator.password";
    public static final String PROP_ADMINISTRATOR_ENCRYPTEDPASSWORD = "[USR]upm.administrator.encryptedpassword";
    public static final String PROP_ADMINISTRATOR_SALT = "[USR]upm.administrator.salt";


    /**
     * generate a random salt string (8 characters long) that can then be concatenated to a plaintext
     * password
     * @return random string (8 characters long)
     */
    public static String generateSalt() {
        return generateSalt(SALT_LENGTH);
    }

    /**
     * Uses the last characters of a random UUID as the salt
     *
     * @param length - last characters desired
     * @return String
     */
    public static String generateSalt(int length) {
        String uuidString = UUID.randomUUID().toString();
        return uuidString.substring(uuidString.length() - length);
    }

    /**
     * checks to see if the candidate password is equal to the hashed password
     * @param candidatePassword plaintext password to try
     * @param hashedPassword what is actually stored in the db, hashed using salt
     * @param salt unique random string used
     * @return true if match, false if not
     * @throws Exception 
     */
    public static boolean isPasswordMatch(String candidatePassword, String hashedPassword, String salt) throws Exception {
        if (candidatePassword == null) {
            return false;
        }
        String hashedCandidatePassword = hashPassword(candidatePassword, salt);

        if (hashedCandidatePassword.equals(hashedPassword)) {
            return true;
        }
        return false;
    }

    /**
     * Returns a salted, twice MD5-hashed version of the password, to be used for verification.
     * @param password - input password string, null is treated as empty
     * @param salt -
     * @return a Base64 encoded MD5 hash of the password
     * @throws Exception
     */
    public static String hashPassword(String password, String salt) throws Exception
    {
    	if(password == null){
    		password = "";
    	}
        MessageDigest hasher = MessageDigest.getInstance("MD5");
        hasher.reset();
        String combo = password + salt;
        hasher.update(combo.getBytes("UTF-8"));
        byte[] raw = hasher.digest();
        String step1Hash = Base64.encodeBytes(raw);

        // do the same thing.
        hasher.reset();
        combo = step1Hash + salt;
        hasher.update(combo.getBytes("UTF-8"));
        raw = hasher.digest();

        return Base64.encodeBytes(raw);
    }

    /**
     * hash a string using MD5 algorithm, return hex string
     * used for comparing with incoming string hash from (A)SMGR
     * 
     * @param s
     * @return hex string hash of string
     */
    public static String md5Hash(String s) {
        try {
	    	MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] messageDigest = md.digest(s.getBytes("UTF-8"));
			BigInteger number = new BigInteger(1, messageDigest);
			String hash = number.toString(16);
			if (hash.length() < 32) {
				StringBuffer sb = new StringBuffer("0");
				for (int i = 1; i < (32 - hash.length()); i++) {
					sb.append("0");
				}
				hash = sb.append(hash).toString();
			}
		    return hash;
        } catch (Exception e) {
			traceLog.warn("Failed to generate MD5 hash for string", e);
            return null;
        }
    }
    
    /**
     * Encrypts system variables used for UPM
     * @param props
     * @throws Exception 
     */
    public static void encryptUpmVariables(Properties props) throws Exception{
    	if(props != null && props.containsKey(PROP_ADMINISTRATOR_PASSWORD)){
    		String password = props.getProperty(PROP_ADMINISTRATOR_PASSWORD);
    		String salt = generateSalt();
    		String encryptedPassword = hashPassword(password, salt);

    		props.setProperty(PROP_ADMINISTRATOR_ENCRYPTEDPASSWORD, encryptedPassword);
    		props.setProperty(PROP_ADMINISTRATOR_SALT, salt);
    	}
    }

}
