/*
 * Runs priretra_4's code unchanged; HomeTest reaches it through button btn5.
 */
package com.priretra.demegrepair

class priretra_5 : priretra_4()
