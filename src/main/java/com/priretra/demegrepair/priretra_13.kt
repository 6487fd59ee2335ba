/*
 * Runs priretra_4's code unchanged; HomeTest reaches it through button btn13.
 */
package com.priretra.demegrepair

class priretra_13 : priretra_4()
