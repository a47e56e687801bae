package app.json

import org.json.JSONObject

/**
 * Utility class for JSON validation.
 */
class JsonValidation {
    companion object {
        /**
         * Check if a string is a valid JSON object.
         * 
         * @param jsonString The string to validate
         * @return true if the string parses as a JSON object, false otherwise
         */
        @JvmStatic
        fun isValidJson(jsonString: String): Boolean {
            // An empty string is rejected before parsing.
            if (jsonString.isEmpty()) {
                return false
            }
            
            // Any exception yields false. Arrays and bare values also fail because only a
            // JSONObject is built.
            return try {
                JSONObject(jsonString)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
