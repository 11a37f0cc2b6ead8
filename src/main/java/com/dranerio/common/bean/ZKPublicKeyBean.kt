package com.dranerio.common.bean

/**
 * The server's RSA public key.
 */
data class ZKPublicKeyBean(val publicKey: String?)
