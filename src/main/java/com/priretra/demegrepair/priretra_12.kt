/*
 * Runs priretra_4's code unchanged; HomeTest reaches it through button btn12.
 */
package com.priretra.demegrepair

class priretra_12 : priretra_4()
