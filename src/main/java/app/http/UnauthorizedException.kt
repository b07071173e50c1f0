/*
 * An IOException carrying a message, which AuthInterceptor logs for HTTP 401 responses.
 */
package app.http

import java.io.IOException

class UnauthorizedException(message: String) : IOException(message)
