// Stand-in for MoPub's Volley error.
package com.mopub.volley;

public class VolleyError extends Exception {
}
