// Stand-in for PremiumHelper's LoadResult, outside code that can't be had here: the outcome of a load.
package com.zipoapps.premiumhelper.util

sealed class LoadResult<out T> {

    class Success<out T>(val value: T) : LoadResult<T>()

    class Failure(val error: Exception) : LoadResult<Nothing>()
}
