/*
 * Builds random 15-character strings from lowercase letters and digits, drawing from a shared list
 * that either accessor fills on first use.
 */
package com.zenbemex.harper.utils

class Utils {
    companion object {

        private val alphabet: MutableList<String> = mutableListOf()

        /** Generates a 15 character string composed by letters and numbers. */
        fun getRandomString(): String {
            val result = StringBuilder()
            for (i in 0 until 15) {
                // Math.random() is below 1, so multiplying by 36 and truncating gives 0 to 35; for
                // example, 0.99 gives 35.64, which becomes index 35, the digit 9.
                result.append(getAlphabetLetter((Math.random() * getAlphabetSize()).toInt()))
            }
            return result.toString()
        }

        fun getAlphabetLetter(position: Int): String {
            if (alphabet.isEmpty()) {
                // Letters take indexes 0 to 25 and digits take 26 to 35.
                for (i in 97..122) alphabet.add(i.toChar().toString())
                for (i in 0 .. 9) alphabet.add(i.toString())
            }
            return alphabet[position]
        }

        fun getAlphabetSize(): Int {
            if (alphabet.isEmpty()) {
                for (i in 97..122) alphabet.add(i.toChar().toString())
                for (i in 0 .. 9) alphabet.add(i.toString())
            }
            return alphabet.size
        }
    }
}
