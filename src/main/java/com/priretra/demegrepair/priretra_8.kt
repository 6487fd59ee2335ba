/*
 * Runs priretra_4's code unchanged; HomeTest reaches it through button btn8.
 */
package com.priretra.demegrepair

class priretra_8 : priretra_4()
