/*
 * Returns the error message of a failed LoadResult, and null for a success or for an error with no
 * message.
 */
package util

import com.zipoapps.premiumhelper.util.LoadResult

object ErrorMessages {

    /** The message of a result that is not a success. */
    fun describe(result: LoadResult<*>): String? = (result as? LoadResult.Failure)?.error?.message
}
