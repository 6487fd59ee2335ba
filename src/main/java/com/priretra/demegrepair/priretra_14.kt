/*
 * Runs priretra_4's code unchanged; HomeTest reaches it through button btn14.
 */
package com.priretra.demegrepair

class priretra_14 : priretra_4()
