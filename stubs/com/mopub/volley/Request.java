// Stand-in for MoPub's Volley request: a plain object that is queued and passed around.
package com.mopub.volley;

/**
 * Holds nothing and is not abstract, unlike Volley's Request, which carries a method and URL.
 */
public class Request<T> {
}
